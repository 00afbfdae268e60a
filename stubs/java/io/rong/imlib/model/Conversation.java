/*
 * Stand-in for the RongCloud IM conversation model (io.rong.imlib.model.Conversation), which no
 * registry here serves.
 */
package io.rong.imlib.model;

public class Conversation {

    private final ConversationType conversationType;
    private final String targetId;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public enum ConversationType {
        PRIVATE
    }
}
