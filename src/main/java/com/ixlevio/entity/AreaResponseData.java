package com.ixlevio.entity;

import java.util.List;

/**
 * One region of the province / city / district tree (getAreasData, a list of provinces).
 */
public class AreaResponseData {

    /**
     * id : 440000
     * name : 广东省
     * children : [{"id":"440300","name":"深圳市","children":[{"id":"440305","name":"南山区","children":[]}]}]
     */

    private String id;
    private String name;
    private List<AreaResponseData> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaResponseData> getChildren() {
        return children;
    }
}
