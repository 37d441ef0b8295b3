package com.tencent.msdk.framework.msdkview;

/**
 * A view that registers with {@link ViewManager} while it is open, so that the native view manager
 * can send it events and close it by its name.
 */
public interface MSDKViewPanel {

    /**
     * @return the name the view is registered under, one of the ViewParams.VIEW_NAME_* values
     */
    String getViewName();

    /**
     * Closes the view.
     */
    void finishView();

    /**
     * Handles an event from the native view manager.
     *
     * @param event the event's JSON, with its kind under {@link ViewManager#VIEW_REQ_TYPE}
     */
    void recvEvent(String event);
}
