package com.ixlevio.entity;

import java.util.List;

/** One region of getAreasData's tree: a province, a city or an area, with its children. */
public class AreaResponseData {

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
