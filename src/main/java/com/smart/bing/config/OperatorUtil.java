/*
 * Lazily created single instance holding four process-wide Boolean flags; callers obtain it
 * through getInstance and read or change the flags with getters and setters.
 */
package com.smart.bing.config;

public class OperatorUtil {


    //    专家
    private Boolean show_expert = false;

    private Boolean show_RC = false;

    private Boolean show_buyVip = false;

    private Boolean isFirst = true;

    private static OperatorUtil instance;

    private OperatorUtil() {
    }

    /**
     * Synchronized so two threads calling it first at the same time cannot each create an
     * instance.
     */
    public static synchronized OperatorUtil getInstance() {
        if (instance == null) {
            instance = new OperatorUtil();
        }
        return instance;
    }

    public Boolean getShow_expert() {
        return show_expert;
    }

    public void setShow_expert(Boolean show_expert) {
        this.show_expert = show_expert;
    }

    public Boolean getShow_RC() {
        return show_RC;
    }

    public void setShow_RC(Boolean show_RC) {
        this.show_RC = show_RC;
    }

    public Boolean getShow_buyVip() {
        return show_buyVip;
    }

    public void setShow_buyVip(Boolean show_buyVip) {
        this.show_buyVip = show_buyVip;
    }

    public Boolean getFirst() {
        return isFirst;
    }

    /**
     * Setters accept null, and a null Boolean unboxed in an if test throws NullPointerException.
     */
    public void setFirst(Boolean first) {
        isFirst = first;
    }
}
