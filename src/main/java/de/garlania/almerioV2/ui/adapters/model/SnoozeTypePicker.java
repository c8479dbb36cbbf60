/*
 * Shows a dialog with a wheel of snooze durations and sends the chosen one as a snooze setting.
 * open builds the picker first, which also stores it in a field, then the dialog, and the OK
 * handler later reads that field. Wheel position i selects both the i-th display name from
 * resources and the i-th SnoozeTypeEnum constant, so both lists must stay in the same order. On
 * success the dialog closes; on failure it stays open.
 */
package de.garlania.almerioV2.ui.adapters.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.widget.NumberPicker;

import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.model.Settings;
import de.garlania.almerio.api.request.SnoozeSettingRequest;
import network.ApiCallBuilder;
import app.core.DateUtils;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.utils.NumberPickerCustom;
import events.PictureObserver;
import de.garlania.yocutiegoogle.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SnoozeTypePicker {
  private AlertDialog.Builder dialogBuilder;
  private Activity activity;
  private ChatMessage message;
  /**
   * This is only set by createPicker, so onPositiveClick depends on showDialog having built the
   * picker first.
   */
  private NumberPicker picker;

  public SnoozeTypePicker(Activity activity, ChatMessage message) {
    this.activity =activity;
    this.message = message;
  }

  /**
   * The string array must have one entry per enum constant, in declaration order, because the
   * picker indexes it with the same value.
   */
  public String[] getSnoozeTypeNames() {
    Resources resources = AlmeRioApp.getContext().getResources();
    return resources.getStringArray(R.array.snooze_types);
  }

  public int getDefaultValue() {
    return 0;
  }

  public int getTitleRes() {
    return R.string.banner_snooze_title;
  }

  public List<Object> getSnoozeTypes() {
    List<Object> list = new ArrayList<>();
    list.addAll(Arrays.asList(SnoozeTypeEnum.values()));
    return list;
  }

  public void open() {
    showDialog();
  }

  public enum SnoozeTypeEnum {
    TEN(10),
    ONEHOUR(60),
    ONEDAY(24 * 60),
    ONEWEEK(7 * 24 * 60),
    /**
     * FOREVER's minute count is never turned into a date, because applySnooze takes a separate
     * branch for it.
     */
    FOREVER(1000000);

    private int minutes;

    SnoozeTypeEnum(int minutes) {
      this.minutes = minutes;
    }

    public int getMinutes() {
      return minutes;
    }

    @Override
    public String toString() {
      // Returns the minute count, for example "60" for ONEHOUR, rather than the constant name.
      return String.valueOf(minutes);
    }
  }

  protected void showDialog() {
    NumberPicker picker = createPicker();
    AlertDialog.Builder dialogBuilder = createDialogBuilder();
    dialogBuilder.setPositiveButton(R.string.button_ok, this::onPositiveClick);
    dialogBuilder.setNegativeButton(R.string.button_cancel, SnoozeTypePicker::onNegativeClick);
    dialogBuilder.setView(picker);
    dialogBuilder.show();
  }

  private void onPositiveClick(DialogInterface dialog, int which) {
    int value = picker.getValue();
    // The wheel value is an index into the declaration order, so value 1 resolves to ONEHOUR.
    SnoozeTypeEnum snoozeType = (SnoozeTypeEnum) getSnoozeTypes().get(value);
    applySnooze(snoozeType, dialog);
  }

  private static void onNegativeClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private NumberPicker createPicker() {
    NumberPicker picker = new NumberPickerCustom(AlmeRioApp.getContext());
    picker.setMinValue(0);
    // With five constants the wheel runs from 0 to 4.
    picker.setMaxValue(getSnoozeTypes().size() - 1);
    picker.setDisplayedValues(getSnoozeTypeNames());
    picker.setWrapSelectorWheel(true);
    picker.setValue(getDefaultValue());
    this.picker = picker;
    return this.picker;
  }

  private AlertDialog.Builder createDialogBuilder() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      this.dialogBuilder =  new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
    } else {
      this.dialogBuilder = new AlertDialog.Builder(activity);
    }
    this.dialogBuilder.setTitle(getTitleRes());
    return this.dialogBuilder;
  }

  private void applySnooze(SnoozeTypeEnum snoozeType, DialogInterface dialog) {
    // This uses int arithmetic. ONEHOUR gives 60·60·1000 = 3,600,000 and ONEWEEK gives
    // 604,800,000, both within int range. FOREVER's product exceeds int range, but its result is
    // not used.
    int snoozeMillis = snoozeType.getMinutes() * 60 * 1000;

    SnoozeSettingRequest settings = new SnoozeSettingRequest();
    if (snoozeType != SnoozeTypeEnum.FOREVER) {
      Date currentDate = new Date();
      Date snoozedDate = new Date();
      // The target time is now plus the duration, for example one hour from now for ONEHOUR.
      snoozedDate.setTime(currentDate.getTime() + snoozeMillis);
      String dateString = DateUtils.formatIsoUtc(snoozedDate, activity);
      // The message's attachment type picks which category receives the date. Any type other than
      // YO_MATCH or YO_RECEIVED falls to the system snooze.
      switch (message.getAttachment().getType()) {
        case YO_MATCH:
          settings.setNewMatchSnooze("snooze_in_app", dateString);
          break;
        case YO_RECEIVED:
          settings.setNewDarlingSnooze("snooze_in_app", dateString);
          break;
        default:
          settings.setSystemSnooze("snooze_in_app", dateString);
          break;
      }
    } else {
      // FOREVER switches in-app notifications off instead of snoozing them
      settings.setMainSnooze("active_in_app", false);
    }
    // Wraps the update call through the call builder into an Observable, which the observer below
    // subscribes to.
    Observable<Settings> single = new ApiCallBuilder<>(AlmeRioApp.getApi().updateSnoozeSetting(settings)).prepare().toPictureRequest();
    single.subscribe(new PictureObserver<Settings>(activity, single) {
      @Override
      public void onResult(Settings settings) {
        super.onResult(settings);
        // The dialog closes only once a result arrives.
        dialog.dismiss();
      }

      @Override
      public void onError(Throwable exception) {
        // The error is left to PictureObserver, and no dismiss is called here.
        super.onError(exception);
      }
    });
  }
}
