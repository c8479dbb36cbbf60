/*
 * Single-profile tabs, each tied to one of three buttons of a tab binding. setActive shows the
 * active icon on a white background, and setInactive shows the inactive icon on the app's gray
 * color. Each call touches only its own button and keeps no state, so switching tabs needs
 * setInactive on the previous tab as well as setActive on the new one.
 */
package de.garlania.almerioV2.ui.views.profile.single;

import android.graphics.Color;
import android.widget.ImageButton;

import app.databinding.ProfileTabBindingBase;
import de.garlania.yocutiegoogle.R;

public enum ProfileTabItems
{
    INFO
    {
        // Not declared on the enum type, so only this constant's own methods can call it.
        public ImageButton getButton(ProfileTabBindingBase binding)
        {
            return binding.firstButton;
        }

        @Override
        public void setActive(ProfileTabBindingBase binding)
        {
            getButton(binding).setImageResource(R.drawable.profile_tab_info_active);
            // Active tabs use the framework white constant, so no resources are needed for this
            // state.
            getButton(binding).setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setInactive(ProfileTabBindingBase binding)
        {
            getButton(binding).setImageResource(R.drawable.profile_tab_info_inactive);
            // The inactive color comes from an app color resource, which is resolved through the
            // Resources of the binding's root view on every call.
            getButton(binding).setBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorYcGray));
        }
    },
    PICTURES
    {
        public ImageButton getButton(ProfileTabBindingBase binding)
        {
            return binding.secondButton;
        }

        @Override
        public void setActive(ProfileTabBindingBase binding)
        {
            getButton(binding).setImageResource(R.drawable.profile_tab_pictures_active);
            getButton(binding).setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setInactive(ProfileTabBindingBase binding)
        {
            getButton(binding).setImageResource(R.drawable.profile_tab_pictures_inactive);
            getButton(binding).setBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorYcGray));
        }
    },
    VIDEOS
    {
        public ImageButton getButton(ProfileTabBindingBase binding)
        {
            return binding.thirdButton;
        }

        @Override
        public void setActive(ProfileTabBindingBase binding)
        {
            getButton(binding).setImageResource(R.drawable.profile_tab_video_active);
            getButton(binding).setBackgroundColor(Color.WHITE);
        }

        @Override
        public void setInactive(ProfileTabBindingBase binding)
        {
            getButton(binding).setImageResource(R.drawable.profile_tab_video_inactive);
            getButton(binding).setBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorYcGray));
        }
    };

    /**
     * Every constant has to supply both states; each sets an icon and a background, so a tab never
     * keeps one state's icon on the other state's color.
     */
    public abstract void setActive(ProfileTabBindingBase binding);

    public abstract void setInactive(ProfileTabBindingBase binding);
}
