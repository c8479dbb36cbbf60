package de.garlania.almerioV2.ui.main.browse;

/**
 * Enum represents the different browse arrow options.
 */
public enum BrowseArrowType
{
    /**
     * Any switch over this type has to cover all three constants.
     */
    LEFT,
    RIGHT,
    BOOTH
}
