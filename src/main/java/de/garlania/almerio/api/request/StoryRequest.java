/*
 * Story body whose type is picked by the constructor used: text only, text with picture, or
 * picture only.
 */
package de.garlania.almerio.api.request;

import de.garlania.almerio.api.model.StoryType;

public class StoryRequest {
    public String type;
    public String text;
    /**
     * Transient, so the picture bytes stay out of the JSON body and are reached through
     * getPicture.
     */
    transient byte[] mPicture;

    public StoryRequest(String text) {
        this.type = StoryType.TypeEnum.TEXT.getValue();
        this.text = text;
    }

    public StoryRequest(String text, byte[] picture) {
        this.type = StoryType.TypeEnum.TEXT_AND_PICTURE.getValue();
        this.text = text;
        this.mPicture = picture;
    }

    /**
     * text stays null here.
     */
    public StoryRequest(byte[] picture) {
        this.type = StoryType.TypeEnum.PICTURE.getValue();
        this.mPicture = picture;
    }

    public byte[] getPicture(){
        return mPicture;
    }
    /**
     * An empty array counts as no picture.
     */
    public boolean hasPicture(){
        return mPicture != null && mPicture.length > 0;
    }

}
