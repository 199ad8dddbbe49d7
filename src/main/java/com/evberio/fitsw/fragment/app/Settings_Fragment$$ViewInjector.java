/*
 * Binds the view fields of Settings_Fragment to views looked up by id in a source, and clears them
 * again. inject fills all 33 fields through ButterKnife's Finder. Each lookup is required, and the
 * quoted field text names the field when its view is missing. reset sets the same 33 fields back
 * to null. inject must follow inflation of a layout that contains every id, and reset belongs
 * where that layout stops being used.
 */
package com.evberio.fitsw.fragment.app;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class Settings_Fragment$$ViewInjector {
  /**
   * Binding goes by resource id, not by field name, so the ids and field types must match the
   * layout: a missing id fails the lookup, and a view of another type fails the cast with a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.evberio.fitsw.fragment.app.Settings_Fragment target, Object source) {
    // The messaging service label and switch come first, followed by the message and timer sound
    // rows, each with a label, a sound name and an edit icon.
    target._TV_Messaging_Service = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_messaging_service, "field '_TV_Messaging_Service'");
    target._Messaging_Service = (android.widget.Switch) finder.findRequiredView(source, R.id.switch_messaging_service, "field '_Messaging_Service'");
    target._Message_Sound_Box = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.message_sound_box, "field '_Message_Sound_Box'");
    target._TV_Message_Sound = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_message_sound, "field '_TV_Message_Sound'");
    target._TV_Message_Sound_Name = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_message_sound_name, "field '_TV_Message_Sound_Name'");
    target._Edit_Message_Sound = (android.widget.ImageView) finder.findRequiredView(source, R.id.edit_message_sound, "field '_Edit_Message_Sound'");
    target._TV_Timer_Sound = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_timer_sound, "field '_TV_Timer_Sound'");
    target._TV_Timer_Sound_Name = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_timer_sound_name, "field '_TV_Timer_Sound_Name'");
    target._Edit_Timer_Sound = (android.widget.ImageView) finder.findRequiredView(source, R.id.edit_timer_sound, "field '_Edit_Timer_Sound'");
    // Switches whose ids start with profile_switch_. Several field names differ from their ids:
    // profile_new_message_to_client is bound to profile_switch_message_me, and
    // profile_me_message_to_trainer to profile_switch_me_new_message_client.
    target.profile_work = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_work, "field 'profile_work'");
    target.profile_diet = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_diet, "field 'profile_diet'");
    target.profile_task = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_task, "field 'profile_task'");
    target.profile_schedule = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_schedule, "field 'profile_schedule'");
    target.profile_me_work = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_me_work, "field 'profile_me_work'");
    target.profile_me_diet = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_me_diet, "field 'profile_me_diet'");
    target.profile_me_task = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_me_task, "field 'profile_me_task'");
    target.profile_new_message_to_client = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_message_me, "field 'profile_new_message_to_client'");
    target.profile_me_message_to_trainer = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_me_new_message_client, "field 'profile_me_message_to_trainer'");
    target.profile_switch_copy_certain_email = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_copy_certain_emails, "field 'profile_switch_copy_certain_email'");
    target.copy_email_info = (android.widget.ImageView) finder.findRequiredView(source, R.id.profile_copy_certain_email_info, "field 'copy_email_info'");
    // Trainer id edit text from the materialedittext library, followed by its change button and
    // info icon.
    target.profile_trainer_id = (com.rengwuxian.materialedittext.MaterialEditText) finder.findRequiredView(source, R.id.et_profile_trainer_id, "field 'profile_trainer_id'");
    target.change_code_button = (android.widget.Button) finder.findRequiredView(source, R.id.change_code_button, "field 'change_code_button'");
    target.trainer_info_button = (android.widget.ImageView) finder.findRequiredView(source, R.id.profile_trainer_info_button, "field 'trainer_info_button'");
    // Account type switch and the container around it.
    target.profile_account_type = (android.widget.Switch) finder.findRequiredView(source, R.id.profile_switch_account_type, "field 'profile_account_type'");
    target.account_type_container = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.account_type_container, "field 'account_type_container'");
    // Layout groups; auto_email_clients_ll is bound to the id auto_emai_clients_ll, spelled as it
    // stands in the resources.
    target.main_content_settings = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.main_content_settings, "field 'main_content_settings'");
    target.auto_email_clients_ll = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.auto_emai_clients_ll, "field 'auto_email_clients_ll'");
    target.auto_email_me_ll = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.auto_email_me_ll, "field 'auto_email_me_ll'");
    // Remaining text views and info icon, including the version number display and the
    // account-type warning text.
    target.beta_text = (android.widget.TextView) finder.findRequiredView(source, R.id.fitsw_beta_text, "field 'beta_text'");
    target.cancel_account_text = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_cancel_account_text, "field 'cancel_account_text'");
    target.version_number = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_version_number, "field 'version_number'");
    target.warning_text = (android.widget.TextView) finder.findRequiredView(source, R.id.switch_account_type_warning_text_view, "field 'warning_text'");
    target.beta_info = (android.widget.ImageView) finder.findRequiredView(source, R.id.profile_fitsw_beta_info, "field 'beta_info'");
  }

  /**
   * Clears every field that inject sets, in the same order, so the fragment no longer holds the
   * old view hierarchy; any use of these fields after reset and before the next inject finds null.
   */
  public static void reset(com.evberio.fitsw.fragment.app.Settings_Fragment target) {
    target._TV_Messaging_Service = null;
    target._Messaging_Service = null;
    target._Message_Sound_Box = null;
    target._TV_Message_Sound = null;
    target._TV_Message_Sound_Name = null;
    target._Edit_Message_Sound = null;
    target._TV_Timer_Sound = null;
    target._TV_Timer_Sound_Name = null;
    target._Edit_Timer_Sound = null;
    target.profile_work = null;
    target.profile_diet = null;
    target.profile_task = null;
    target.profile_schedule = null;
    target.profile_me_work = null;
    target.profile_me_diet = null;
    target.profile_me_task = null;
    target.profile_new_message_to_client = null;
    target.profile_me_message_to_trainer = null;
    target.profile_switch_copy_certain_email = null;
    target.copy_email_info = null;
    target.profile_trainer_id = null;
    target.change_code_button = null;
    target.trainer_info_button = null;
    target.profile_account_type = null;
    target.account_type_container = null;
    target.main_content_settings = null;
    target.auto_email_clients_ll = null;
    target.auto_email_me_ll = null;
    target.beta_text = null;
    target.cancel_account_text = null;
    target.version_number = null;
    target.warning_text = null;
    target.beta_info = null;
  }
}
