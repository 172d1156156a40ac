/*
 * Stand-in for the umeng share service's entity: what one share posted.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String post;

    public SocializeEntity(String post) {
        this.post = post;
    }
}
