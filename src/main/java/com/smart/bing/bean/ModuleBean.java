/*
 * Describes a page module by name and int type, optionally with shortNum or a VitroModulesBean;
 * instances sort by type through compareTo.
 */
package com.smart.bing.bean;

public class ModuleBean implements Comparable<ModuleBean> {
    private String name;
    private int type;
    private int shortNum;
    /**
     * Null unless the second constructor or setModelInfo supplies it.
     */
    private VitroModulesBean modelInfo;

    public ModuleBean(String name, int type, int shortNum) {
        this.name = name;
        this.type = type;
        this.shortNum = shortNum;
    }

    public ModuleBean(String name, int type, VitroModulesBean modelInfo) {
        this.name = name;
        this.type = type;
        this.modelInfo = modelInfo;
    }

    public ModuleBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public VitroModulesBean getModelInfo() {
        return modelInfo;
    }

    public void setModelInfo(VitroModulesBean modelInfo) {
        this.modelInfo = modelInfo;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Integer.compare gives ascending type order without the overflow that subtracting two ints
     * could hit; equal types compare as 0, so a stable sort keeps their prior order.
     */
    @Override
    public int compareTo(ModuleBean other) {
        // 按类型升序排列
        return Integer.compare(this.type, other.type);
    }

    @Override
    public String toString() {
        return "Student{" + "name='" + name + '\'' + ", type=" + type + '}';
    }
}
