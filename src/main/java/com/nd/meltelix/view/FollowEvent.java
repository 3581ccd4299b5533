/*
 * EventBus message posted by FollowResponseHandler with the uid that was just followed.
 */
package com.nd.meltelix.view;

public final class FollowEvent {
    public final long userId;

    public FollowEvent(long userId) {
        this.userId = userId;
    }
}
