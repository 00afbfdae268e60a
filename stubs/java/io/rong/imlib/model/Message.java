/*
 * Stand-in for the RongCloud IM message model (io.rong.imlib.model.Message), which no registry
 * here serves: a text sent by one user to another.
 */
package io.rong.imlib.model;

public class Message {

    private final String senderUserId;
    private final String targetId;
    private final String content;

    public Message(String senderUserId, String targetId, String content) {
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.content = content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public String toString() {
        return senderUserId + "->" + targetId + ": " + content;
    }
}
