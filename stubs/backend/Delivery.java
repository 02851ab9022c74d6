package backend;

/** One delivery to a recycle box: what kind of waste, how many pieces, what it earned. */
public final class Delivery {

    /** The bag's kinds: 3 paper, 4 metal, 5 plastic, 6 fabric, 8 other recyclables. */
    public final int type;
    public final String title;
    public final String cover;
    public final int count;
    /** Income in yuan. */
    public final double money;
    public final String boxNo;
    public final long time = System.currentTimeMillis() / 1000;

    public Delivery(int type, String title, String cover, int count, double money, String boxNo) {
        this.type = type;
        this.title = title;
        this.cover = cover;
        this.count = count;
        this.money = money;
        this.boxNo = boxNo;
    }
}
