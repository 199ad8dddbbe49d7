/*
 * Settings screen that loads the user's email-notification choices from the server into switches
 * and sends each switch change back one field at a time. In onCreateView the fragment builds both
 * presenters and asks the profile presenter for the profile. The profile view callback
 * validDetailsList then fills the switches and their matching int flags. A later click stores the
 * view id in lastClicked before calling the settings presenter, and the validData reply uses that
 * id to set the switch to the value the server returned. Separately, the messaging-service toggle
 * and the timer sound live in the package's private SharedPreferences, sounds are chosen through
 * the system ringtone picker or channel settings, and a trainer can switch to a client account by
 * entering a trainer code.
 */
package com.evberio.fitsw.fragment.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.Cancel_Account_Activity;
import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.application.FitswAppApplication;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IProfilePresenter;
import com.evberio.fitsw.presenters.ProfilePrsenter;
import com.evberio.fitsw.presenters.SettingsData_Presenter;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IProfilefragmentView;
import com.evberio.fitsw.view.ISettingsDataView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Serves as the view for two presenters at once and as the shared click listener for the email
 * switches, the change-code button, the messaging toggle and the beta text; onClick dispatches on
 * the clicked view's id.
 */
public class Settings_Fragment extends Fragment implements ISettingsDataView, IProfilefragmentView, View.OnClickListener {

    /**
     * Set from getActivity() in onCreate and used for the presenters, dialogs, preferences and
     * snackbars, so it is null until onCreate has run.
     */
    protected Context context;

    /**
     * Read from the "user" argument in onCreate and passed with every presenter call; its trainer
     * value decides which sections are shown, and validData overwrites it with "0" after a change
     * to client.
     */
    User user;

    /**
     * Auto-email switches: for each one, the tag string, not the id, is sent as the field name to
     * the settings presenter, so every one of them needs a tag in the layout or
     * getTag().toString() cannot run.
     */
    @InjectView(R.id.profile_switch_work) public Switch profile_work;
    @InjectView(R.id.profile_switch_task) public Switch profile_task;
    @InjectView(R.id.profile_switch_diet) public Switch profile_diet;
    @InjectView(R.id.profile_switch_schedule) public Switch profile_schedule;

    @InjectView(R.id.profile_switch_me_work) public Switch profile_me_work;
    @InjectView(R.id.profile_switch_me_task) public Switch profile_me_task;
    @InjectView(R.id.profile_switch_me_diet) public Switch profile_me_diet;

    @InjectView(R.id.profile_switch_message_me) public Switch profile_new_message_to_client;
    @InjectView(R.id.profile_switch_me_new_message_client) public Switch profile_me_message_to_trainer;

    /**
     * Turning this on reveals the trainer code field, the change button and the warning text; its
     * state feeds accountTypeFlag.
     */
    @InjectView(R.id.profile_switch_account_type) public Switch profile_account_type;
    @InjectView(R.id.et_profile_trainer_id) public MaterialEditText profile_trainer_id;

    @InjectView(R.id.profile_switch_copy_certain_emails) public Switch profile_switch_copy_certain_email;

    @InjectView(R.id.profile_fitsw_beta_info) public ImageView beta_info;
    @InjectView(R.id.fitsw_beta_text) public TextView beta_text;
    @InjectView(R.id.tv_cancel_account_text) public TextView cancel_account_text;

    @InjectView(R.id.profile_trainer_info_button) public ImageView trainer_info_button; // tooltips (View Ids)
    @InjectView(R.id.profile_copy_certain_email_info) public ImageView copy_email_info;
    @InjectView(R.id.change_code_button) public Button change_code_button;
    @InjectView(R.id.account_type_container) public LinearLayout account_type_container;
    @InjectView(R.id.main_content_settings) public LinearLayout main_content_settings;
    @InjectView(R.id.switch_account_type_warning_text_view) public TextView warning_text;
    @InjectView(R.id.auto_emai_clients_ll) public LinearLayout auto_email_clients_ll;
    @InjectView(R.id.auto_email_me_ll) public LinearLayout auto_email_me_ll;

    @InjectView(R.id.tv_version_number) public TextView version_number;
    /**
     * Its checked state mirrors the "messaging_service" boolean preference, which defaults to
     * false.
     */
    @InjectView(R.id.switch_messaging_service) public Switch _Messaging_Service;
    @InjectView(R.id.tv_messaging_service) public TextView _TV_Messaging_Service;
    @InjectView(R.id.message_sound_box) public LinearLayout _Message_Sound_Box;
    @InjectView(R.id.tv_message_sound_name) public TextView _TV_Message_Sound_Name;
    @InjectView(R.id.edit_message_sound) public ImageView _Edit_Message_Sound;
    @InjectView(R.id.tv_timer_sound_name) public TextView _TV_Timer_Sound_Name;

    @InjectView(R.id.tv_message_sound) public TextView _TV_Message_Sound;
    @InjectView(R.id.edit_timer_sound) public ImageView _Edit_Timer_Sound;

    @InjectView(R.id.tv_timer_sound) public TextView _TV_Timer_Sound;

    /**
     * Built once by Progress_dialog during onCreateView and driven by showProgress and
     * hideProgress; the user cannot cancel it.
     */
    private SweetAlertDialog pDialog;
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult acts only on
     * results carrying this code.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
    /**
     * The host activity cast to HomeScreen in onCreate, so this fragment can only be attached to
     * that activity; it is used to start and stop the sync service.
     */
    private HomeScreen activity;
    private FitswAppApplication application;
    SharedPreferences prefs;

    private IProfilePresenter iprofilePresenter;

    private SettingsData_Presenter settingsDataPresenter;

    /**
     * Local 0/1 copies of each auto-email switch, set from the server profile in validDetailsList
     * and from the switch on every click, then sent as the string "1" or "0". accountTypeFlag is
     * set only by profile_account_type_change.
     */
    int workEmailFlag=0;
    int taskEmailFlag=0;
    int dietEmailFlag=0;
    int scheduleEmailFlag=0;
    int accountTypeFlag=0;

    int completedWorkEmailFlag=0;
    int completedTaskEmailFlag=0;
    int completedDietEmailFlag=0;

    int messagesToClientEmailFlag=0;
    int messagesToTrainerEmailFlag=0;

    int copyTrainerEmailFlag=0;


    /**
     * Id of the view last handled in onClick; validData looks it up to update that switch and to
     * recognise the change-code reply. It stays null until the first tracked click, and the
     * messaging toggle and beta text leave it unchanged.
     */
    private Integer lastClicked;

    /**
     * The single permission checked and requested before the ringtone picker opens.
     */
    private String[] permission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Packs the user under the key "user", which onCreate reads back, and returns a new fragment;
     * the fragment this is called on is not touched.
     */
    public Settings_Fragment newInstance(final User user){
        final Bundle args = new Bundle();
        args.putParcelable("user",user);
        final Settings_Fragment fragment = new Settings_Fragment();
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState){
        // onCreateView depends on the context, user and prefs set here; the arguments must carry a
        // "user" parcelable or later calls on user fail.
        super.onCreate(savedInstanceState);

        context = getActivity();
        user = getArguments().getParcelable("user");
        // Preferences file named after the package; the same file holds the messaging flag and the
        // timer sound read by openNotificationPicker and written by onActivityResult.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        application = FitswAppApplication.get(context);
        activity = (HomeScreen) getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState ){

        final View layout = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.inject(this, layout);

        // Presenters are created before the fetch below because get_data_from_server uses
        // iprofilePresenter, and Progress_dialog runs first so pDialog exists if showProgress is
        // called during the request.
        settingsDataPresenter = new SettingsData_Presenter(Settings_Fragment.this, context);
        iprofilePresenter = new ProfilePrsenter(Settings_Fragment.this,context);
        Progress_dialog();
        get_data_from_server();
        final boolean hasMessageService = prefs.getBoolean("messaging_service", false);
        _Messaging_Service.setOnClickListener(this);
        _Messaging_Service.setChecked(hasMessageService);

        if(hasMessageService) {
            _Messaging_Service.setText(getResources().getString(R.string.enabled));
        } else {
            _Messaging_Service.setText(getResources().getString(R.string.disabled));
        }

        // Per-channel notification sounds exist from Android 8.0 (API 26), so the message sound
        // row is shown only there, labelled with the notification-channel string; below that it is
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            _Message_Sound_Box.setVisibility(View.VISIBLE);
            _TV_Message_Sound_Name.setText(getResources().getString(R.string.notification_channel));
        } else {
            _Message_Sound_Box.setVisibility(View.GONE);
        }

        // With no stored timer sound, falls back to the system default notification URI, then
        // shows that ringtone's title.
        final Uri notificationSound = Uri.parse(prefs.getString("timer_notification_sound", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()));
        final Ringtone notification = RingtoneManager.getRingtone(context, notificationSound);
        final String notificationName = notification.getTitle(context);

        _TV_Timer_Sound_Name.setText(notificationName);

        // The edit icon and the sound name both open the settings for the messages channel id
        // passed to pickSound.
        _Edit_Message_Sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickSound("com.evberio.fitsw.messages.identifier");
            }
        });

        _TV_Message_Sound_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickSound("com.evberio.fitsw.messages.identifier");
            }
        });

        // The timer picker opens only when the storage permission is held; otherwise the
        // permission is requested, and onRequestPermissionsResult opens the picker once it is
        // granted.
        _Edit_Timer_Sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean hasPermission = Utils.hasPermission(getActivity(), permission);

                if (hasPermission) {
                    openNotificationPicker();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), permission, REQUEST_CODE_EXTERNAL_STORAGE);
                }
            }
        });

        _TV_Timer_Sound_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean hasPermission = Utils.hasPermission(getActivity(), permission);

                if (hasPermission) {
                    openNotificationPicker();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), permission, REQUEST_CODE_EXTERNAL_STORAGE);
                }
            }
        });

        beta_text.setOnClickListener(this);

        // Info-only dialog: a new MaterialDialog is built on each tap and closed by its OK button.
        beta_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(getResources().getString(R.string.fitsw_beta));
                mMaterialDialog.setMessage(getResources().getString(R.string.fitsw_beta_info_text));
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.show();
            }
        });

        // Passes the same user, under the key "user_detail", to the cancel-account screen.
        cancel_account_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(context, Cancel_Account_Activity.class);
                final Bundle bundle = new Bundle();
                bundle.putParcelable("user_detail", user);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // These switches all route to onClick below, which picks a handler by view id.
        profile_work.setOnClickListener(this);
        profile_task.setOnClickListener(this);
        profile_diet.setOnClickListener(this);
        profile_schedule.setOnClickListener(this);

        profile_me_work.setOnClickListener(this);
        profile_me_task.setOnClickListener(this);
        profile_me_diet.setOnClickListener(this);

        profile_new_message_to_client.setOnClickListener(this);
        profile_me_message_to_trainer.setOnClickListener(this);

        profile_switch_copy_certain_email.setOnClickListener(this);

        profile_account_type.setOnClickListener(this);

        trainer_info_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(getResources().getString(R.string.trainer_code));
                mMaterialDialog.setMessage(getResources().getString(R.string.new_trainer_id));
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.show();
            }
        });

        copy_email_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(getResources().getString(R.string.copy_on_emails));
                mMaterialDialog.setMessage(getResources().getString(R.string.copy_on_emails_info));
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.show();
            }
        });

        change_code_button.setOnClickListener(this);

        // A trainer value of "0", the value validData writes after a change to client, hides the
        // account-type switch and both auto-email sections but shows the change-code button.
        if (user.getDataNoArray().getTrainer().equals("0")) {
            account_type_container.setVisibility(View.GONE);
            change_code_button.setVisibility(View.VISIBLE);
            auto_email_clients_ll.setVisibility(View.GONE);
            auto_email_me_ll.setVisibility(View.GONE);
        }

        // A failed package lookup only logs the stack trace, leaving the version text as the
        // layout set it.
        try {
            final String versionName =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            version_number.setText(context.getResources().getString(R.string.version_number, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Set font
        List<View> all = getAllChildren(main_content_settings);
        // getAllChildren returns only leaf views, so every text-bearing leaf under
        // main_content_settings gets the app font through Utils.FONTS; no ViewGroup is passed to
        // it.
        for (int i = 0; i < all.size(); i++) {
            if ((all.get(i) instanceof MaterialEditText) ||
                    (all.get(i) instanceof TextView) ||
                    (all.get(i) instanceof Button) ||
                    (all.get(i) instanceof Switch) ||
                    (all.get(i) instanceof Spinner) ||
                    (all.get(i) instanceof EditText)) {
                Utils.FONTS(context, all.get(i));
            }
        }

        return layout;
    }

    /**
     * Depth-first walk that returns leaf views in layout order: a non-group yields a list holding
     * just itself, and an empty group adds nothing. Example: a LinearLayout holding a TextView and
     * a FrameLayout that wraps a Switch yields [TextView, Switch].
     */
    private List<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<>();

        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            //Do not add any parents, just add child elements
            result.addAll(getAllChildren(child));
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Walks the permissions and results arrays in parallel. A denial shows a snackbar only
        // when the system says a rationale should be shown, so a denial marked "don't ask again"
        // is silent. Each granted entry opens the picker, and with the single permission requested
        // here that means at most one picker.
        if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                    if (showRationale) {

                        Utils.SHOW_SNACKBAR(context, "Permission not granted");
                    }
                } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    openNotificationPicker();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // 693 is the request code openNotificationPicker passes to startActivityForResult; a
        // cancelled picker or a null picked URI leaves the stored sound and label as they were.
        if (requestCode == 693) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                final String soundName = data.getStringExtra(RingtoneManager.EXTRA_RINGTONE_TITLE);

                if (uri != null) {
                    // Stored under the same key onCreateView reads, so the choice survives
                    // restarts; the label is then read from the ringtone at the stored URI.
                    getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE)
                            .edit()
                            .putString("timer_notification_sound", uri.toString())
                            .apply();

                    final Ringtone notification = RingtoneManager.getRingtone(context, uri);
                    final String notificationName = notification.getTitle(context);

                    _TV_Timer_Sound_Name.setText(notificationName);
                }
            }
        }

        // Every result, including ones with other request codes, is still passed on to the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View layout) {

        // Each switch case records its id in lastClicked before sending, so the asynchronous reply
        // in validData can find the switch it belongs to.
        switch (layout.getId()) {
            case R.id.profile_switch_work:
                lastClicked = R.id.profile_switch_work;
                profile_work_cahnge();
                break;
            case R.id.profile_switch_task:
                lastClicked = R.id.profile_switch_task;
                profile_task_cahnge();
                break;
            case R.id.profile_switch_diet:
                lastClicked = R.id.profile_switch_diet;
                profile_diet_cahnge();
                break;
            case R.id.profile_switch_schedule:
                lastClicked = R.id.profile_switch_schedule;
                profile_schedule_cahnge();
                break;

            case R.id.profile_switch_me_work:
                lastClicked = R.id.profile_switch_me_work;
                profile_complete_work_cahnge();
                break;
            case R.id.profile_switch_me_task:
                lastClicked = R.id.profile_switch_me_task;
                profile_complete_task_cahnge();
                break;
            case R.id.profile_switch_me_diet:
                lastClicked = R.id.profile_switch_me_diet;
                profile_complete_diet_cahnge();
                break;

            case R.id.profile_switch_message_me:
                lastClicked = R.id.profile_switch_message_me;
                profile_new_message_me_change();
                break;
            case R.id.profile_switch_me_new_message_client:
                lastClicked = R.id.profile_switch_me_new_message_client;
                profile_new_message_client_change();
                break;

            case R.id.profile_switch_copy_certain_emails:
                lastClicked = R.id.profile_switch_copy_certain_emails;
                profile_email_certain_change();
                break;

            case R.id.profile_switch_account_type:
                lastClicked = R.id.profile_switch_account_type;
                profile_account_type_change();
                break;

            // The confirm dialog appears only when a trimmed trainer code was entered; an empty or
            // all-space code shows the invalid-code snackbar instead. Confirming dismisses the
            // dialog and calls profile_change_to_client.
            case R.id.change_code_button:
                lastClicked = R.id.change_code_button;

                final MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(getResources().getString(R.string.change_to_client));
                mMaterialDialog.setMessage(getResources().getString(R.string.change_to_client_warning));
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        profile_change_to_client();
                    }
                });
                mMaterialDialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });

                if (profile_trainer_id.getText().toString().trim().length() == 0) {
                    Utils.SHOW_SNACKBAR(context, getResources().getString(R.string.invalid_trainer_code));
                } else {
                    mMaterialDialog.show();
                }
                break;

            // The switch has already toggled when the click arrives, so isChecked is the new
            // state. That state is saved to prefs, and the application's messaging service and the
            // host's sync service are started or stopped together, each only when its reference is
            // non-null.
            case R.id.switch_messaging_service:
                if(_Messaging_Service.isChecked()){
                    _Messaging_Service.setText(getResources().getString(R.string.enabled));
                    prefs.edit().putBoolean("messaging_service", true).apply();
                    if (application != null) {
                        application.startMessagingService();
                    }
                    if (activity != null) {
                        activity.initializeSyncService();
                    }
                } else {
                    _Messaging_Service.setText(getResources().getString(R.string.disabled));
                    prefs.edit().putBoolean("messaging_service", false).apply();
                    if (application != null) {
                        application.stopMessagingService();
                    }
                    if (activity != null) {
                        activity.stopSyncService();
                    }
                }
                break;

            // Opens the testing page in a new task through the context, not the fragment.
            case R.id.fitsw_beta_text:
                final Intent betaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/apps/testing/com.evberio.fitsw"));
                betaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(betaIntent);
                break;

            default:
                break;

        }

    }

    /**
     * Opens the system notification-sound picker with the stored timer sound preselected; the
     * choice comes back to onActivityResult under request code 693.
     */
    private void openNotificationPicker() {

        final String userSetNotificationSound = prefs.getString("timer_notification_sound", "");

        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Timer Sound");
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                userSetNotificationSound == null ? null : Uri.parse(userSetNotificationSound));
        startActivityForResult(intent, 693);
    }

    private void pickSound(final String channel) {

        // From Android 8.0 on, a notification's sound belongs to its channel, so this opens the
        // system settings for the given channel id. Earlier versions fall back to the
        // permission-gated ringtone picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            final Intent settings = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            settings.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            settings.putExtra(Settings.EXTRA_CHANNEL_ID, channel);
            startActivity(settings);

        } else {

            final boolean hasPermission = Utils.hasPermission(getActivity(), permission);
            if (hasPermission) {
                openNotificationPicker();
            } else {
                ActivityCompat.requestPermissions(getActivity(), permission, REQUEST_CODE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Asks the profile presenter for the user's profile with the "get" action; the switches are
     * filled when validDetailsList is called back.
     */
    private void get_data_from_server(){

        iprofilePresenter.ProfileofUser(user,"get");

    }

    /**
     * Each of these handlers copies the switch's already-toggled state into its 0/1 flag, then
     * sends the switch tag as the field name, the flag as a string and an empty third value.
     * Example: turning the task switch on sends (task tag, "1", "").
     */
    private void profile_task_cahnge(){

        if (profile_task.isChecked()) {
            taskEmailFlag =1;
        } else {
            taskEmailFlag =0;
        }
        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_task.getTag().toString(), String.valueOf(taskEmailFlag), "");

    }

    private void profile_diet_cahnge(){

        if (profile_diet.isChecked()) {

            dietEmailFlag =1;
        } else {

            dietEmailFlag =0;
        }

        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_diet.getTag().toString(), String.valueOf(dietEmailFlag), "");
    }

    private void profile_work_cahnge(){

        if (profile_work.isChecked()) {

            workEmailFlag =1;
        } else {

            workEmailFlag =0;
        }
        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_work.getTag().toString(), String.valueOf(workEmailFlag), "");
    }

    private void profile_schedule_cahnge(){

        if (profile_schedule.isChecked()) {

            scheduleEmailFlag =1;
        } else {

            scheduleEmailFlag =0;
        }
        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_schedule.getTag().toString(), String.valueOf(scheduleEmailFlag), "");

    }
    private void profile_complete_task_cahnge(){

        if (profile_me_task.isChecked()) {

            completedTaskEmailFlag =1;
        } else {
            completedTaskEmailFlag =0;
        }

        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_me_task.getTag().toString(), String.valueOf(completedTaskEmailFlag), "");
    }

    private void profile_complete_diet_cahnge(){

        if (profile_me_diet.isChecked()) {
            completedDietEmailFlag =1;
        } else {
            completedDietEmailFlag =0;
        }
        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_me_diet.getTag().toString(), String.valueOf(completedDietEmailFlag), "");
    }

    private void profile_complete_work_cahnge(){
        if (profile_me_work.isChecked()) {
            completedWorkEmailFlag =1;
        } else {
            completedWorkEmailFlag =0;
        }

        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_me_work.getTag().toString(), String.valueOf(completedWorkEmailFlag), "");

    }

    /**
     * Runs for the profile_switch_message_me id and drives profile_new_message_to_client with
     * messagesToClientEmailFlag; the next handler pairs the client-message id with
     * profile_me_message_to_trainer.
     */
    private void profile_new_message_me_change(){
        if (profile_new_message_to_client.isChecked()) {
            messagesToClientEmailFlag =1;
        } else {
            messagesToClientEmailFlag =0;
        }
        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_new_message_to_client.getTag().toString(), String.valueOf(messagesToClientEmailFlag), "");

    }

    private void profile_new_message_client_change(){
        if (profile_me_message_to_trainer.isChecked()) {
            messagesToTrainerEmailFlag =1;
        } else {
            messagesToTrainerEmailFlag =0;
        }
        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_me_message_to_trainer.getTag().toString(), String.valueOf(messagesToTrainerEmailFlag), "");

    }

    private void profile_email_certain_change(){

        if (profile_switch_copy_certain_email.isChecked()) {
            copyTrainerEmailFlag =1;
        } else {
            copyTrainerEmailFlag =0;
        }
        settingsDataPresenter.sendSettingsDataField(user, context,
                profile_switch_copy_certain_email.getTag().toString(), String.valueOf(copyTrainerEmailFlag), "");


    }

    /**
     * Only toggles the trainer code field, change button and warning and records accountTypeFlag;
     * nothing is sent to the server until the change-code dialog is confirmed.
     */
    private void profile_account_type_change(){
        if (profile_account_type.isChecked()) {
            profile_trainer_id.setVisibility(View.VISIBLE);
            change_code_button.setVisibility(View.VISIBLE);
            warning_text.setVisibility(View.VISIBLE);

            accountTypeFlag=1;
        } else {
            profile_trainer_id.setVisibility(View.GONE);
            change_code_button.setVisibility(View.GONE);
            warning_text.setVisibility(View.GONE);

            accountTypeFlag=0;
        }
    }

    /**
     * Sends the "changeToClient" field with accountTypeFlag and the trimmed trainer code, but only
     * while the account-type switch is on and the code is non-empty; otherwise the confirmed
     * dialog has no effect.
     */
    private void profile_change_to_client() {

        if (profile_account_type.isChecked()) {

            profile_trainer_id.setVisibility(View.VISIBLE);
            final String trainerID = profile_trainer_id.getText().toString().trim();
            if (trainerID.length() > 0) {
                settingsDataPresenter.sendSettingsDataField(user, context,
                        "changeToClient", String.valueOf(accountTypeFlag), trainerID);
            }

        }

    }


    //*******************ISettingsData View  ********************************************* *******************************
    @Override
    public void validData(final SettingsData dataResponse) {
        // Handles each settings reply. The view stored in lastClicked is found in the activity
        // and, if it is a Switch, set on exactly when the returned value is "1", so the server's
        // value overrides the tap. A null response, a null lastClicked or a detached fragment
        // makes this do nothing.
        if (dataResponse != null) {
            if (lastClicked != null) {
                if (getActivity() != null) {
                    View myLayout = getActivity().findViewById(lastClicked);
                    if (myLayout != null) {
                        if (myLayout instanceof Switch) {
                            ((Switch) myLayout).setChecked(dataResponse.getData().getValue().equals("1"));
                        }
                    }
                    // For the change-code reply the found view is a Button, so the switch step
                    // above is skipped. The user's trainer is set to "0", saved through
                    // PrefManger, and HomeScreen is started again with the user under "detail".
                    if (lastClicked == R.id.change_code_button) {
                        user.getDataNoArray().setTrainer("0");
                        PrefManger.getInstance(getActivity()).saveUser(user);

                        final Intent settingsFragmentIntent = new Intent(getContext(), HomeScreen.class);
                        final Bundle settingsBundle = new Bundle();
                        settingsBundle.putParcelable("detail", user);
                        settingsFragmentIntent.putExtras(settingsBundle);
                        startActivity(settingsFragmentIntent);

                    }
                }
            }
        }
    }

    @Override//No Data
    public void invalidData( String message) {

        // Concatenating with "" shows the text "null" for a null message instead of failing.
        Utils.SHOW_SNACKBAR(context, ""+message);

    }

    private void Progress_dialog() {

        // Creates the progress dialog, tinted with app_base_color, without showing it;
        // showProgress displays it.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);

    }
    //*******************IProfilefragmentView  ********************************************* *******************************

    @Override//Success
    public void validDetailsList(ProfileData dataResponse, String message) {
        // Each profile field equal to "1" turns its switch on and sets its flag to 1; any other
        // value turns both off, and a null getDataNoArray() changes nothing. setChecked does not
        // fire the click listener, so filling the switches sends nothing back.
        if (dataResponse.getDataNoArray() != null) {

            if (dataResponse.getDataNoArray().getEmailWorkout().equals("1")) {

                profile_work.setChecked(true);
                workEmailFlag =1;
            } else {

                profile_work.setChecked(false);
                workEmailFlag =0;
            }

            if (dataResponse.getDataNoArray().getEmailDiet().equals("1")) {

                profile_diet.setChecked(true);
                dietEmailFlag =1;
            } else {

                profile_diet.setChecked(false);
                dietEmailFlag =0;
            }

            if (dataResponse.getDataNoArray().getEmailTask().equals("1")) {

                profile_task.setChecked(true);
                taskEmailFlag =1;
            } else {

                profile_task.setChecked(false);
                taskEmailFlag =0;
            }

            if (dataResponse.getDataNoArray().getEmailScheduleUpdates().equals("1")) {

                profile_schedule.setChecked(true);
                scheduleEmailFlag =1;
            } else {

                profile_schedule.setChecked(false);
                scheduleEmailFlag =0;
            }

            if (dataResponse.getDataNoArray().getEmailCompletedWorkout().equals("1")) {

                profile_me_work.setChecked(true);
                completedWorkEmailFlag =1;
            } else {

                profile_me_work.setChecked(false);
                completedWorkEmailFlag =0;
            }


            if (dataResponse.getDataNoArray().getEmailCompletedDiet().equals("1")) {

                profile_me_diet.setChecked(true);
                completedDietEmailFlag =1;
            } else {

                profile_me_diet.setChecked(false);
                completedDietEmailFlag =0;
            }


            if (dataResponse.getDataNoArray().getEmailCompletedTask().equals("1")) {

                profile_me_task.setChecked(true);
                completedTaskEmailFlag =1;
            } else {

                profile_me_task.setChecked(false);
                completedTaskEmailFlag =0;
            }


            // The client-message value drives profile_new_message_to_client and the
            // trainer-message value drives profile_me_message_to_trainer, the same pairing onClick
            // uses.
            if (dataResponse.getDataNoArray().getEmailMessagesToClient().equals("1")) {

                profile_new_message_to_client.setChecked(true);
                messagesToClientEmailFlag =1;
            } else {

                profile_new_message_to_client.setChecked(false);
                messagesToClientEmailFlag =0;
            }


            if (dataResponse.getDataNoArray().getEmailMessagesToTrainer().equals("1")) {

                profile_me_message_to_trainer.setChecked(true);
                messagesToTrainerEmailFlag =1;
            } else {

                profile_me_message_to_trainer.setChecked(false);
                messagesToTrainerEmailFlag =0;
            }


            // The copy-trainer value is the last field; it sets the copy-certain-emails switch and
            // copyTrainerEmailFlag.
            if (dataResponse.getDataNoArray().getCopyTrainerOnEmail().equals("1")) {

                profile_switch_copy_certain_email.setChecked(true);
                copyTrainerEmailFlag =1;
            } else {

                profile_switch_copy_certain_email.setChecked(false);
                copyTrainerEmailFlag =0;
            }


        }
    }

    /**
     * An empty profile reply is ignored, leaving the layout's default switch states and the flags
     * at zero.
     */
    @Override//No Data
    public void inValidDetails( String message) {

    }

    /**
     * Presenter errors surface only as a snackbar; switches keep their current state.
     */
    @Override//Error
    public void onError(String errorMessage) {

        Utils.SHOW_SNACKBAR(context, ""+errorMessage);

    }

    /**
     * Profile picture updates have no effect on this screen.
     */
    @Override
    public void on_profile_pic_updated(ProfileData details) {

    }

    //*************************************  Progress dialog  ***********************************************************
    @Override
    public void showProgress() {
        // Relies on Progress_dialog having run in onCreateView; before that, pDialog is null.
        pDialog.show();
    }

    @Override
    public void hideProgress() {

        // Guarded so that hiding without a prior show, or hiding twice, does nothing.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

    }

    @Override//No Internet
    public void noInternetConnection(String message) {

        // Shown the same way as errors; no request is retried.
        Utils.SHOW_SNACKBAR(context, ""+message);

    }

    /**
     * Key/message replies are ignored here; settings results arrive through validData.
     */
    @Override
    public void validResponse(final String key, final String message) {

    }

}
