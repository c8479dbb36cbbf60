/*
 * Each main-menu entry knows which button of the menu binding it controls, and it swaps that
 * button's image between an active and an inactive drawable. The enum keeps no state, and each
 * call changes only its own button. To highlight one entry alone, a caller calls setInactive on
 * the other entries and passes the same binding each time.
 */
package de.garlania.almerioV2.ui.views.main;

import android.widget.ImageButton;

import app.databinding.MenuBinding;
import de.garlania.yocutiegoogle.R;

/**
 * An Enum housing the details and behaviour of the MenuViewItems.
 */
public enum MenuViewItems
{
    /**
     * Chat is declared first but drives the second button, and browse drives the first.
     * Declaration order therefore differs from button order, and an index taken from ordinal()
     * would not match the layout.
     */
    MENU_CHAT
    {
        // getButton is declared only inside the constant body and not on the enum type, so it is
        // reachable only from that constant's own setActive and setInactive.
        public ImageButton getButton(MenuBinding binding)
        {
            return binding.secondMenuButton;
        }

        @Override
        public void setActive(MenuBinding binding)
        {
            getButton(binding).setImageResource(R.drawable.chat_active);
        }

        @Override
        public void setInactive(MenuBinding binding)
        {
            getButton(binding).setImageResource(R.drawable.chat_inactive);
        }
    },
    MENU_BROWSE
            {
                public ImageButton getButton(MenuBinding binding)
                {
                    return binding.firstMenuButton;
                }

                @Override
                public void setActive(MenuBinding binding)
                {
                    getButton(binding).setImageResource(R.drawable.browse_active);
                }

                @Override
                public void setInactive(MenuBinding binding)
                {
                    getButton(binding).setImageResource(R.drawable.browse_inactive);
                }
            },
    MENU_CUTIES
            {
                public ImageButton getButton(MenuBinding binding)
                {
                    return binding.thirdMenuButton;
                }

                @Override
                public void setActive(MenuBinding binding)
                {
                    getButton(binding).setImageResource(R.drawable.cuties_active);
                }

                @Override
                public void setInactive(MenuBinding binding)
                {
                    getButton(binding).setImageResource(R.drawable.cuties_inactive);
                }
            },
    MENU_STORIES
            {
                public ImageButton getButton(MenuBinding binding)
                {
                    return binding.fourthMenuButton;
                }

                @Override
                public void setActive(MenuBinding binding)
                {
                    getButton(binding).setImageResource(R.drawable.stories_active);
                }

                @Override
                public void setInactive(MenuBinding binding)
                {
                    getButton(binding).setImageResource(R.drawable.stories_inactive);
                }
            };


    /**
     * Each constant must implement both methods; the shown implementations change only the image
     * resource and leave the background and other button state untouched.
     */
    public abstract void setActive(MenuBinding binding);

    public abstract void setInactive(MenuBinding binding);
}
