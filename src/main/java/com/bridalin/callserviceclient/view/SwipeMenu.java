package com.bridalin.callserviceclient.view;

/**
 * The menu a SwipeMenuCreator fills.
 */
public class SwipeMenu {
}
