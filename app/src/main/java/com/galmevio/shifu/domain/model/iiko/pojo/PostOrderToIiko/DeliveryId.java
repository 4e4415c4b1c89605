package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

/** A pickup point / delivery terminal of the city. */
public class DeliveryId {
    private final String terminalID;
    private final String namePoint;
    private final Boolean enable;

    public DeliveryId(String terminalID, String namePoint, Boolean enable) {
        this.terminalID = terminalID;
        this.namePoint = namePoint;
        this.enable = enable;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public String getNamePoint() {
        return namePoint;
    }

    /** False when the terminal's active flag is false or missing. */
    public boolean getEnable() {
        return Boolean.TRUE.equals(enable);
    }
}
