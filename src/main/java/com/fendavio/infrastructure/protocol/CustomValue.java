package com.fendavio.infrastructure.protocol;

/**
 * A custom question of a report or of one of its SKUs, with the answer given so far.
 */
public class CustomValue {

    private String clientId;
    private String name;
    private String description;
    private DataType type;
    private String value;
    private String hotline;
    private int min;
    private int max;
    private boolean requiresPhoto;
    private Photo attachment;
    private ContractTask task;
    /**
     * A CustomCategory name; null when the server sends none.
     */
    private String category;

    public String getClientId() {
        return clientId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public DataType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getHotline() {
        return hotline;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean isRequiresPhoto() {
        return requiresPhoto;
    }

    public Photo getAttachment() {
        return attachment;
    }

    public ContractTask getTask() {
        return task;
    }

    public String getCategory() {
        return category;
    }
}
