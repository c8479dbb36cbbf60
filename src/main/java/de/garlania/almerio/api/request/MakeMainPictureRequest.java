/*
 * Request body that carries only is_main set to true, marking a picture as the main one.
 */
package de.garlania.almerio.api.request;

public class MakeMainPictureRequest {

    private Boolean is_main = true;
}
