package com.jalvadex.onephotoframeeditor;

/**
 * The steps of a screen's onCreate: find its views, fill them, attach its listeners.
 */
public interface AppInterface {

    /**
     * Implementers here call these from onCreate, after setContentView, in this order.
     */
    void bindView();

    void init();

    void addListner();
}
