/*
 * Message update body; both flags start true, so an unchanged instance marks the message deleted
 * and read.
 */
package de.garlania.almerio.api.request.chat;

public class DeleteMessageRequest {
    private boolean deleted = true;
    private boolean read = true;

    public boolean getDeleted(){
        return deleted;
    }

    public boolean getRead(){
        return read;
    }

    /**
     * The Boolean is unboxed into a primitive, so passing null throws a NullPointerException.
     */
    public void setDeleted(Boolean deleted){
        this.deleted = deleted;
    }

    public void setRead(Boolean read){
        this.read = read;
    }
}
