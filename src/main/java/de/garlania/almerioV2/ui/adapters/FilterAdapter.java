/*
 * Builds the rows of a filter screen in a multi-type list adapter: an age range, a distance slider
 * with an "all distances" button, three yes/no options (active, smoker, children), and see-more
 * and see-less rows. Each bind step loads saved or current values into the widgets and attaches
 * listeners whose handlers write into adapter fields. applySettings later folds those fields into
 * the session's FilterSetting and saves it. The expanded state is shared by all rows: see-more and
 * see-less change it and pass it to the listener, and each option's own expanded flag decides
 * whether an unset value is saved as false or as null. Touching the distance controls while
 * location is unusable runs a status check that shows a dialog, asks for permission or fetches a
 * location behind a loading indicator, then rebinds the list.
 */
package de.garlania.almerioV2.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.core.DialogParams;
import app.core.DialogUtils;
import app.core.OnboardingFlow;
import app.core.UnitUtils;
import app.prefs.AppPreferences;

import de.garlania.almerio.api.model.AgeRange;
import de.garlania.almerio.api.model.FilterSetting;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.yocutiegoogle.R;

import location.LocationPermissions;

import profile.AboutMeBaseBinding;

import java.util.List;

import location.LocationUtils;

public class FilterAdapter extends BaseMultiItemQuickAdapter<AboutMeBaseBinding, BaseViewHolder> {

    /**
     * Gets onFilterChanged when the see-more or see-less row changes the expanded state.
     */
    private FilterListener listener;

    /**
     * Holds the same object as listener, cast, so the listener must be a Context; the constructor
     * and the location code cast it further to Activity, so it must in fact be an Activity.
     */
    private Context context;

    /**
     * Upper end of the distance slider. The same 0..500 range is used for km and for miles, since
     * the number is shown and stored without conversion.
     */
    private final int maxDistance = 500;

    /**
     * Last final value of the distance slider; stays null until the user releases it, and in that
     * case applySettings leaves the saved distance unchanged.
     */
    private Number distance;

    /**
     * Option values are tri-state: null means not set, true or false comes from the switch.
     */
    private Boolean smoker;
    private Boolean children;
    private Boolean active;
    /**
     * Whether the option rows are shown at all; see-more sets it true, see-less resets it to
     * false.
     */
    private Boolean expanded;
    /**
     * Per-option flags telling whether that option's detail area is open. If one is open while its
     * value is still null, applySettings saves false instead of null.
     */
    private Boolean activeExpanded;
    private Boolean childrenExpanded;
    private Boolean smokerExpanded;

    private OnboardingFlow dialogHelper;
    private LocationUtils locationHelper;
    private LocationPermissions permissionHelper;

    /**
     * Set on the first slider move. From then on, rebinding stops writing the saved values back
     * into the slider, so the user's choice survives notifyDataSetChanged.
     */
    private Boolean ageChanged = false;
    private Boolean distanceChanged = false;

    /**
     * Null until the age slider moves; onAgeRangeChanged sets both together.
     */
    private Number ageFrom = null;
    private Number ageTo = null;

    /**
     * When true, the slider is drawn dimmed and the "all" button highlighted.
     */
    private Boolean distanceAll;

    public FilterAdapter(List<AboutMeBaseBinding> data, FilterListener listener, Boolean expanded, Boolean smoker, Boolean children, Boolean active, Boolean distanceAll, LocationPermissions permissionHelper) {
        super(data);
        //acquire listener and context
        this.listener = listener;
        this.context = (Context) listener;
        //assign properties
        this.smoker = smoker;
        this.children = children;
        this.active = active;
        this.expanded = expanded;
        // Each option starts open exactly when its initial value is non-null, so a saved yes or no
        // reopens with its switch visible.
        this.activeExpanded = active != null;
        this.childrenExpanded = children != null;
        this.smokerExpanded = smoker != null;
        //initialize permission and location helpers
        this.dialogHelper = new OnboardingFlow((Activity) context);
        this.permissionHelper = permissionHelper;
        this.locationHelper = new LocationUtils((Activity) context);
        //assign distance all
        this.distanceAll = LocationUtils.isLocationEnabled(context) ? distanceAll : true;

        //item types: 1 age, 2 distance, 3 active, 4 smoker, 5 children, 6 see more, 7 see less
        addItemType(1, R.layout.item_filter_age);
        addItemType(2, R.layout.item_filter_distance);
        // Types 3 to 5 share one layout; bindOptionItem fills it from the item's own texts.
        addItemType(5, R.layout.item_filter_other);
        addItemType(3, R.layout.item_filter_other);
        addItemType(4, R.layout.item_filter_other);
        addItemType(6, R.layout.item_filter_more);
        addItemType(7, R.layout.item_filter_less);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutMeBaseBinding item) {
        // Rows are rebound on every notifyDataSetChanged, so each bind reads the current adapter
        // fields again rather than keeping its own state.
        switch (item.getItemType()) {
            case 1: //age
                bindAgeItem(helper);
                break;
            case 2: //distance
                //check unit
                if (UnitUtils.isMetric()) {
                    bindDistanceItem(helper);
                } else {
                    bindDistanceItemLegacy(helper);
                }
                break;
            case 3: //active
                bindOptionItem(helper, item, active, activeExpanded);
                break;
            case 4: //smoker
                bindOptionItem(helper, item, smoker, smokerExpanded);
                break;
            case 5: //children
                bindOptionItem(helper, item, children, childrenExpanded);
                break;
            case 6: //see more
                hideWhenExpanded(helper.getView(R.id.layoutSeeMore));
                bindSeeMore(helper.getView(R.id.layoutSeeMore));
                break;
            case 7: //see less
                showWhenExpanded(helper.getView(R.id.layoutSeeLess));
                bindSeeLess(helper.getView(R.id.layoutSeeLess));
                break;
            default:
                break;
        }
    }

    /**
     * apply possible new filter options and save them to {@link AppPreferences}
     */
    public void applySettings() {

        // The session's FilterSetting object is changed in place and then saved.
        FilterSetting setting = AlmeRioApp.getSession().getFilterSetting();

        //age range
        AgeRange ageRange = (setting.getAge() != null) ? setting.getAge() : new AgeRange();
        // Because ageFrom and ageTo are set together, either both saved bounds are replaced or
        // neither; a missing range starts as a new AgeRange.
        if (ageTo != null) ageRange.setTo(ageTo.intValue());
        if (ageFrom != null) ageRange.setFrom(ageFrom.intValue());
        setting.setAge(ageRange);

        //radius
        if (distance != null) {
            //set filter distance
            if ((distance.intValue()) == 0) {
                // set 1km
                setting.setDistance(UnitUtils.isMetric() ? UnitUtils.kmToMeters(1.0) : UnitUtils.milesToMeters(1));
            } else {
                // Zero is stored as one unit, matching the "1 km" or "1 mile" label shown at zero.
                // Example: 0 with metric units gives kmToMeters(1.0); 30 with imperial units gives
                // milesToMeters(30). The raw slider number is stored separately so
                // initDistanceSeekbar can restore it.
                setting.setDistance(UnitUtils.isMetric() ? UnitUtils.kmToMeters(distance.intValue()) : UnitUtils.milesToMeters(distance.intValue()));
            }
            //save also unformatted value in preferences
            AlmeRioApp.getSession().setFilterDistance(distance);
        }

        //children
        if (childrenExpanded && children == null) {
            // Open but never switched counts as false. Otherwise the value is saved as it is, so a
            // collapsed option saves null, because collapseLayout clears it.
            setting.setChildren(false);
        } else {
            setting.setChildren(children);
        }

        //active
        if (activeExpanded && active == null) {
            setting.setActive(false);
        } else {
            setting.setActive(active);
        }

        //smoker
        if (smokerExpanded && smoker == null) {
            setting.setSmoker(false);
        } else {
            setting.setSmoker(smoker);
        }

        //save for distance all
        AlmeRioApp.getSession().setFilterDistanceAll(distanceAll);
        //save actual filter setting object
        AlmeRioApp.getSession().saveFilterSetting(setting);

    }

    /**
     * Only changes the field; the button and slider look follow only after a rebind.
     */
    public void setDistanceAll(Boolean distanceAll) {
        this.distanceAll = distanceAll;
    }

    /**
     * populate age seekbar
     */

    private void bindAgeItem(BaseViewHolder helper) {
        // The change listener keeps ageFrom, ageTo and the value label in step with the slider.
        CrystalRangeSeekbar ageSeekbar = helper.getView(R.id.barAge);

        //init seekbar
        initAgeSeekbar(ageSeekbar);

        //bind listener
        ageSeekbar.setOnRangeSeekbarChangeListener(((minValue, maxValue) -> {
            onAgeRangeChanged(helper, minValue, maxValue);
        }));
    }

    /**
     * populate distance seekbar
     */

    private void bindDistanceItem(BaseViewHolder helper) {
        // While dragging, the change listener only updates the label; the value itself is stored
        // by the final-value listener on release, which rebinds every row.
        CrystalSeekbar distanceSeekbar = helper.getView(R.id.barDistance);
        //set max value
        distanceSeekbar
                .setMaxValue(maxDistance);
        //init seekbar
        initDistanceSeekbar(distanceSeekbar);
        //bind listener
        distanceSeekbar.setOnSeekbarChangeListener(((value) -> {
            updateDistanceKm(helper, value);
        }));
        //set touch listener in order to toggle distance all
        bindSeekbarTouch(distanceSeekbar, helper);
        // The touch listener decides whether the slider reacts at all, based on location state.
        bindSeekbarFinalValue(distanceSeekbar);
        //bind distance all button
        bindDistanceAllButton(helper);
    }

    /**
     * Same as bindDistanceItem except that the label shows miles.
     */
    private void bindDistanceItemLegacy(BaseViewHolder helper) {
        CrystalSeekbar distanceSeekbar = helper.getView(R.id.barDistance);
        //set max value
        distanceSeekbar
                .setMaxValue(maxDistance);
        //init seekbar
        initDistanceSeekbar(distanceSeekbar);
        //bind listener
        distanceSeekbar.setOnSeekbarChangeListener(((value) -> {
            updateDistanceMiles(helper, value);
        }));
        //set touch listener in order to toggle distance all
        bindSeekbarTouch(distanceSeekbar, helper);
        bindSeekbarFinalValue(distanceSeekbar);
        //bind distance all button
        bindDistanceAllButton(helper);
    }

    private void bindOptionItem(BaseViewHolder helper, AboutMeBaseBinding item, Boolean value, Boolean isExpanded) {
        // Option rows are hidden entirely until the section is expanded.
        if(this.expanded) {
            //set item to visible
            helper.getView(R.id.layoutExpand).setVisibility(View.VISIBLE);
            //populate labels
            helper.setText(R.id.lblMain, item.getMainText());
            helper.setText(R.id.switchOption, item.getOptionText());
            helper.setText(R.id.lblPositiveLabel, item.getPositiveText());
            //set switch according to value
            Switch switchOption = helper.getView(R.id.switchOption);
            // A null value shows as unchecked, but the field stays null until the switch is
            // actually changed.
            switchOption.setChecked(value != null ? value : false);
            //bind listener
            switchOption.setOnCheckedChangeListener(((buttonView, isChecked) -> {
                onOptionChecked(item, buttonView, isChecked);
            }));
            //bind expand View
            bindExpandToggle(helper, helper.getView(R.id.layoutTop), isExpanded, item);
        } else {
            //set item to gone
            helper.getView(R.id.layoutExpand).setVisibility(View.GONE);
        }
    }

    private void bindDistanceAllButton(BaseViewHolder helper) {
        AppCompatButton distanceAllButton = helper.getView(R.id.btnDistanceAll);
        // This requires the application object to be a AlmeRioApp.
        AlmeRioApp app = (AlmeRioApp) context.getApplicationContext();
        //bind click listener
        distanceAllButton.setOnClickListener(v -> {
            onDistanceAllClicked(app, helper, v);
        });
        //update view
        updateDistanceAllView(helper);
    }

    private void bindExpandToggle(BaseViewHolder helper, View viewToClick, Boolean showDetails, AboutMeBaseBinding item) {
        //bind layout and button
        LinearLayout layoutBottom = helper.getView(R.id.layoutBottom);
        // Details are shown only when both the option is open and the section is expanded.
        if (showDetails && expanded) {
            //show bottom layout
            layoutBottom.setVisibility(View.VISIBLE);
            //set to minus icon
            View btnExpand = helper.getView(R.id.btnExpand);
            btnExpand.setBackgroundResource(R.drawable.filter_minus_icon);
        } else {
            layoutBottom.setVisibility(View.GONE);
            //set to plus icon
            View btnExpand = helper.getView(R.id.btnExpand);
            btnExpand.setBackgroundResource(R.drawable.filter_plus_icon);
        }
        //bind click listener to top layout
        viewToClick.setOnClickListener(v -> {
            onExpandToggled(layoutBottom, helper, item, v);
        });
    }

    //bind listeners to see more and see less layouts //

    private void bindSeeMore(View viewById) {
        viewById.setOnClickListener(v -> {
            onSeeMoreClicked(v);
        });
    }

    private void bindSeeLess(View viewById) {
        viewById.setOnClickListener(v -> {
            onSeeLessClicked(v);
        });
    }

    private void updateDistanceAllView(BaseViewHolder helper) {
        //change button background
        AppCompatButton btnDistanceAll = helper.getView(R.id.btnDistanceAll);
        CrystalSeekbar distanceBar = helper.getView(R.id.barDistance);

        // Dimming is only visual; onDistanceTouch decides whether the slider responds.
        if (this.distanceAll) {
            //set red background
            btnDistanceAll.setBackgroundDrawable((context.getResources().getDrawable(R.drawable.rounded_shape_white_red)));
            //set seekbar alpha to 50%
            distanceBar.setAlpha(0.5f);
        } else {
            //set transparent background
            btnDistanceAll.setBackgroundDrawable((context.getResources().getDrawable(R.drawable.rounded_shape_white_transparent)));
            //set seekbar alpha to regular "activated" value 100%
            distanceBar.setAlpha(1.0f);
        }
    }

    //event handling //

    private void onOptionChecked(AboutMeBaseBinding item, CompoundButton buttonView, boolean isChecked) {
        // Maps the row type to its field; other types are ignored.
        switch (item.getItemType()) {
            case 5: //children
                children = isChecked;
                break;
            case 4: //smoker
                smoker = isChecked;
                break;
            case 3: //active
                active = isChecked;
                break;
        }
    }

    /**
     * Only flips the flag; the listener gets the new state to redraw the list.
     */
    private void onSeeMoreClicked(View v) {
        //set bool to true
        expanded = true;
        //update values
        listener.onFilterChanged(expanded);
    }

    /**
     * resetFilters clears all three options and their open flags, so a later applySettings saves
     * null for each; age and distance are kept.
     */
    private void onSeeLessClicked(View view) {
        //reset values
        resetFilters();
        //update values
        listener.onFilterChanged(expanded);
    }

    private void onExpandToggled(LinearLayout layoutExpand, BaseViewHolder helper, AboutMeBaseBinding item, View v) {
        // The current visibility of the detail area is the source of truth for the toggle.
        if (layoutExpand.getVisibility() == View.VISIBLE) {
            collapseLayout(layoutExpand, helper, item);
        } else {
            expandLayout(layoutExpand, helper, item);
        }
    }

    private boolean onDistanceTouch(CrystalSeekbar distanceSeekbar, BaseViewHolder helper, View v, MotionEvent event) {
        AlmeRioApp app = (AlmeRioApp) context.getApplicationContext();
        // With a usable location, any touch turns off distanceAll, and returning false lets the
        // slider handle the drag normally.
        if (!app.hasLocationTimedOut() && LocationUtils.isLocationEnabled(context)) {
            this.distanceAll = false;
            updateDistanceAllView(helper);
        } else {
            // Otherwise the touch is consumed and the slider stays inert; each new press runs the
            // location check again.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checkLocationAndUpdate();
            }
            return true;
        }
        return false;
    }

    private void bindSeekbarTouch(CrystalSeekbar distanceSeekbar, BaseViewHolder helper) {
        distanceSeekbar.setOnTouchListener((v, event) -> {
            return onDistanceTouch(distanceSeekbar, helper, v, event);
        });
    }

    private void bindSeekbarFinalValue(CrystalSeekbar distanceSeekbar) {
        // Fires only on release; setDistance then rebinds all rows, and since distanceChanged is
        // already true, the saved value is not written back over the user's choice.
        distanceSeekbar.setOnSeekbarFinalValueListener(number -> {
            setDistance(number);
        });
    }

    /**
     * Uses the same condition as onDistanceTouch; when location is not usable, the button does not
     * toggle and only the location check runs.
     */
    private void onDistanceAllClicked(AlmeRioApp app, BaseViewHolder helper, View v) {
        //if both conditions are fulfilled
        if (!app.hasLocationTimedOut() && LocationUtils.isLocationEnabled(context)) {
            //invert distanceAll and update view
            toggleDistanceAll(helper);
        } else {
            checkLocationAndUpdate();
        }
    }

    /**
     * Setting ageChanged stops initAgeSeekbar from reapplying the saved range on later rebinds.
     * Example: values 20 and 35 give the label "20", then the char_hyphen string, then "35".
     */
    private void onAgeRangeChanged(BaseViewHolder helper, Number minValue, Number maxValue) {
        //store values
        ageFrom = minValue;
        ageTo = maxValue;
        //set true
        ageChanged = true;
        //update label
        AppCompatTextView lblAgeValue = helper.getView(R.id.lblAgeValue);
        //get dash char
        String dash = context.getResources().getString(R.string.char_hyphen);
        lblAgeValue.setText(minValue + dash + maxValue);
    }

    //helper //

    //update value
    private void setDistance(Number value) {
        distance = value;
        // Rebinds every row, which reattaches all listeners and redraws the views from the adapter
        // fields.
        notifyDataSetChanged();
    }

    private void updateDistanceKm(BaseViewHolder helper, Number value) {
        //set to true
        distanceChanged = true;
        //get view
        AppCompatTextView lblValue = helper.getView(R.id.lblDistanceValue);
        //set value
        if(String.valueOf(value).equals(context.getResources().getString(R.string.char_zero))) {
            lblValue.setText(context.getResources().getString(R.string.distance_1km));
        } else {
            lblValue.setText(value + context.getResources().getString(R.string.distance_km));
        }
    }

    private void updateDistanceMiles(BaseViewHolder helper, Number value) {
        //set to true
        distanceChanged = true;
        //get view
        AppCompatTextView lblValue = helper.getView(R.id.lblDistanceValue);
        //set value
        if(String.valueOf(value).equals(context.getResources().getString(R.string.char_zero))) {
            lblValue.setText(context.getResources().getString(R.string.distance_1mile));
        } else {
            lblValue.setText(value + context.getResources().getString(R.string.distance_mile));
        }
    }

    //helper //

    //init age seekbar depending on preference values

    private void initAgeSeekbar(CrystalRangeSeekbar ageSeekbar) {
        // Requires the saved FilterSetting to hold an age with both bounds non-null; once the user
        // has moved the slider, this step is skipped.
        if(shouldApplyAge()) {
            FilterSetting setting = AlmeRioApp.getSession().getFilterSetting();
            float min = setting.getAge().getFrom().floatValue();
            float max = setting.getAge().getTo().floatValue();
            //set preference values
            ageSeekbar.setMinStartValue(min).setMaxStartValue(max).apply();
        }
    }

    //init distance seekbar depending on preference value

    private void initDistanceSeekbar(CrystalSeekbar distanceSeekbar) {
        if(shouldApplyDistance()) {
            //value is saved locally as plain (unformatted) number in {@link AppPreferences}
            float distance = AlmeRioApp.getSession().getFilterDistance().floatValue();
            distanceSeekbar.setMinStartValue(distance).apply();
        }
    }

    private Boolean shouldApplyDistance() {
        //apply preference value as long as the user has not moved the seekbar
        return !distanceChanged;
    }

    private Boolean shouldApplyAge() {
        //apply preference values as long as there is no interaction from the user yet
        return !ageChanged;
    }

    /**
     * resets *all* filter options to standard values
     */
    private void resetFilters() {
        // Leaves age, distance and distanceAll as they are.
        expanded = false;
        children = null;
        smoker = null;
        active = null;
        activeExpanded = false;
        smokerExpanded = false;
        childrenExpanded = false;
    }

    private void expandLayout(LinearLayout layoutExpand, BaseViewHolder helper, AboutMeBaseBinding item) {
        layoutExpand.setVisibility(View.VISIBLE);
        helper.getView(R.id.btnExpand).setBackgroundResource(R.drawable.filter_minus_icon);
        //save bool value
        switch (item.getItemType()) {
            case 5: //children
                childrenExpanded = true;
                break;
            case 3: //active
                activeExpanded = true;
                break;
            case 4: //smoker
                smokerExpanded = true;
                break;
        }
    }

    /**
     * hides {@code layoutExpand} and sets Button background
     */
    private void collapseLayout(LinearLayout layoutExpand, BaseViewHolder helper, AboutMeBaseBinding item) {
        layoutExpand.setVisibility(View.GONE);
        helper.getView(R.id.btnExpand).setBackgroundResource(R.drawable.filter_plus_icon);
        //set bool to false and reset variables
        switch (item.getItemType()) {
            // Closing also clears the value, so the collapsed option is saved as null.
            case 5: //children
                childrenExpanded = false;
                children = null;
                break;
            case 3: //active
                activeExpanded = false;
                active = null;
                break;
            case 4: //smoker
                smokerExpanded = false;
                smoker = null;
                break;
        }
    }

    private void toggleDistanceAll(BaseViewHolder helper) {
        // Unboxes the Boolean, so distanceAll must not be null here.
        distanceAll = !distanceAll;
        updateDistanceAllView(helper);
    }

    private void showWhenExpanded(View view) {
        // See-less is shown only when expanded and see-more only when not, so exactly one of the
        // two rows is visible.
        if(expanded) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void hideWhenExpanded(View view) {
        if(expanded) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void checkLocationAndUpdate() {
        // The status is resolved by priority: provider, then permission, then timeout. DEFAULT
        // means nothing is missing, so nothing is done.
        switch (LocationStatus.resolveStatus(context)) {
            case PROVIDER_DISABLED :
                locationHelper.showLocationDisabledDialog((dialog, which) -> {
                    ignoreDialogClick(dialog, which);
                });
                break;
            //starts runtime permission request
            case PERMISSION_DISABLED:
                // The runtime result comes back in onPermissionResult.
                permissionHelper.requestLocation(this::onPermissionResult);
                break;
            case LOCATION_FETCH_TIMEOUT:
                //show loading and start fetch
                requestLocation();
                break;
            case DEFAULT:
                break;
        }
    }

    private void requestLocation() {
        // Each attempt replaces the location helper with a new one, and the loading indicator is
        // dismissed in each of the three callbacks.
        locationHelper = new LocationUtils((Activity) context);
        KProgressHUD loadingDialog = DialogUtils.createLoadingHud((Activity) context);
        locationHelper.requestLocation(new LocationUtils.LocationCallback() {
            @Override
            public void onLocationFound() {
                loadingDialog.dismiss();
                //set distance all to false
                setDistanceAll(false);
                //inform AlmerioApp about new fetching
                ((AlmeRioApp)context.getApplicationContext()).onLocationFetched();
                //notify
                notifyDataSetChanged();
            }

            @Override
            public void onLocationUnavailable() {
                loadingDialog.dismiss();
                Toast.makeText(context, "Edge case: onLocationUnavailable ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLocationTimeout() {
                loadingDialog.dismiss();

                // A timeout opens a dialog offering to continue without location or to try again.
                showLocationTimeoutDialog();
            }
        });
    }

    private void showLocationTimeoutDialog() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showAlertWithButtons(new DialogParams(context, R.string.error_location_timeout, R.string.button_continue, R.string.button_retry, false),
                        new DialogInterface.OnClickListener() {
                            //continue
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //set skipped to true
                                ((AlmeRioApp) context.getApplicationContext()).onLocationSkipped();
                                //save to preferences
                                AlmeRioApp.getSession().setFilterDistanceAll(true);
                                //set distance all to true
                                setDistanceAll(true);
                                //notify
                                notifyDataSetChanged();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            //retry
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry starts a full new attempt with a new helper and loading
                                // indicator, so the user can retry any number of times.
                                requestLocation();
                            }
                        });
            }
        });
    }

    // listener //

    public interface FilterListener {
        /**
         * Receives the adapter's new expanded value.
         */
        void onFilterChanged(Boolean expanded);
    }

    enum LocationStatus {
        PROVIDER_DISABLED,
        PERMISSION_DISABLED,
        LOCATION_FETCH_TIMEOUT,
        DEFAULT;
        public static LocationStatus resolveStatus(Context context) {
            AlmeRioApp app = (AlmeRioApp) context.getApplicationContext();
            // Checked in order, so with the provider off and permission missing, the result is
            // PROVIDER_DISABLED.
            if(!LocationUtils.isProviderEnabled(context)) {
                return LocationStatus.PROVIDER_DISABLED;
            } else  //check permission
            if(!LocationUtils.isPermissionGranted(context)) {
                return LocationStatus.PERMISSION_DISABLED;
            } else
            // check timeout
            if(app.hasLocationTimedOut()) {
                return LocationStatus.LOCATION_FETCH_TIMEOUT;
            }
             else return LocationStatus.DEFAULT;
        }
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
        //do nothing
    }

    private void onPermissionResult(LocationPermissions.PermissionResult result) {
        // A DENIED result does nothing; any other result that is not GRANTED opens the location
        // settings.
        if(result == LocationPermissions.PermissionResult.GRANTED) {
            //permission has been granted, start location request
            requestLocation();
        } else if(result != LocationPermissions.PermissionResult.DENIED) {
            //neither granted nor denied, open location settings
            locationHelper.openLocationSettings(null);
        }
    }
}
