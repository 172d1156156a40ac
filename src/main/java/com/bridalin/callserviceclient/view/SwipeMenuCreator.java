/*
 * Single-method callback interface that receives a SwipeMenu to build.
 */
package com.bridalin.callserviceclient.view;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
