package backend;

/** A contact address; address is the house number, detail_address the street. */
public final class Address {
    public int id;
    public String username = "";
    public String mobile = "";
    public String province = "";
    public String city = "";
    public String area = "";
    public String detail_address = "";
    public String address = "";

    Address copy() {
        return Backend.GSON.fromJson(Backend.GSON.toJson(this), Address.class);
    }
}
