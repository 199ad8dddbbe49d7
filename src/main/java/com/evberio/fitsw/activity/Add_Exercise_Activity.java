/*
 * Screen for creating or editing one exercise, chosen by the "exercise" intent extra. onCreate
 * binds the views, reads the intent into fields (prefilling the form when editing) and asks the
 * presenter for muscle groups and levels. validListDetailsGet then fills both spinners, whose
 * listeners keep the group and level fields current. Equipment is chosen in
 * SelectEquipmentFragment, and setSelectedEquipment writes the names and IDs back. The tick button
 * sends the form and fields to the presenter as an add or edit request, and on success the screen
 * finishes, returning the exercise's name, group and link to the caller when started on the fly.
 */
package com.evberio.fitsw.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.CustomLevelSpinnerAdapter;
import com.evberio.fitsw.adapter.CustomMuscleSpinnerAdapter;
import com.evberio.fitsw.fragment.workout.SelectEquipmentFragment;
import com.evberio.fitsw.model.ExercisesList;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.UpdateAddExerciseType;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.Add_Edit_Exercise_Presenter;
import com.evberio.fitsw.presenters.IAdd_Edit_Exercise_Presenter;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAdd_Exercise_Activity_View;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

public class Add_Exercise_Activity
        extends AppCompatActivity
        implements IAdd_Exercise_Activity_View, View.OnClickListener {

    protected Context context;
    @InjectView(R.id.name_exercise_add)
    public TextView _title_Action_Bar;
    @InjectView(R.id.et_exercise_name_add)
    public EditText _Et_exercise_Name;
    @InjectView(R.id.et_demo_link_add)
    public EditText _Et_exercise_link; //reused in Edit
    @InjectView(R.id.et_group_add)
    public Spinner _muscle_group_spinner;
    @InjectView(R.id.spinner_level)
    public Spinner _Spinner_Level;
    @InjectView(R.id.tv_equipment_name)
    public MaterialEditText _tv_Equipment_Name;
    @InjectView(R.id.exercise_tick)
    public ImageView _Add_Update_Exercise; //reused in Edit
    @InjectView(R.id.back)
    public ImageView _back;
    @InjectView(R.id.tv_demo_link)
    public TextView _tv_demo_link;
    @InjectView(R.id.exercise_note)
    public TextView _exercise_note;
    /**
     * Kept so the back button can inspect the last equipment-picker transaction.
     */
    SelectEquipmentFragment addEquipmentFragment;
    FragmentTransaction transaction;
    //is used to distinguish on which screen edit exercise clicked
    String add_or_edit;
    //used to update exercise
    String _Exercise_Demo_Link = "no";
    String _Exercise_Notes;
    String _Muscle_Name = "";
    String defaultItem = "";
    String _Muscle_Id;
    String _Exercise_Name;
    String _Exercise_Level;
    String _Exercise_Level_ID;
    /**
     * When true, success returns the exercise details to the caller through setResult; otherwise
     * the screen simply finishes.
     */
    Boolean onTheFly = false;
    /**
     * Replaced by a fresh copy on each equipment selection.
     */
    private ArrayList<GetExerciseType.Details_Exercise> equipmentNames = new ArrayList<>();
    String Exercise_Id = "";
    IAdd_Edit_Exercise_Presenter exercisePresenter;
    User user;
    ExercisesList exercisesList;
    ExercisesList.ExerciseDetail exerciseDetail;
    /**
     * Server lists of groups and levels stored by validListDetailsGet; null until that answer
     * arrives.
     */
    GetExerciseType exerciseTypeDetail;
    SweetAlertDialog pDialog;
    String Name_Client;
    /**
     * Equipment names joined with ", ", e.g. "Bench, Bar", matched index by index with
     * _Equipment_IDs. In add mode both stay null until equipment is picked.
     */
    String _Equipment;
    String _Equipment_IDs; // The IDs of the equipment used

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_update_exercise);
        ButterKnife.inject(this);
        Log.i("dhl", "onCreate of Add_Exercise_Activity.");
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        // context must be set before Progress_dialog, which reads it for the bar colour.
        context = this;
        Progress_dialog();
        setCustomeFont();
        // init runs before the presenter is built and before the server call, so user has already
        // been read from the intent when get_all_exercise_group_name receives it.
        init();
        exercisePresenter = new Add_Edit_Exercise_Presenter(this, context);
        getdata_from_server();
        _Add_Update_Exercise.setOnClickListener(this);
        _back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Make sure the fragment is removed from the transaction
                if (transaction != null && !transaction.isEmpty() && addEquipmentFragment != null && !addEquipmentFragment.isAdded()) {
                    transaction.remove(addEquipmentFragment);
                }
                onBackPressed();
            }
        });
        // Not focusable, so tapping opens the equipment picker instead of the keyboard. The text
        // changes only through the edit prefill or setSelectedEquipment.
        _tv_Equipment_Name.setFocusable(false);
    }

    private void getdata_from_server() {
        // The "get" action is passed back to validListDetailsGet, which ignores every other
        // action.
        exercisePresenter.get_all_exercise_group_name(user, "get");
    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        // Cannot be cancelled by the user; only hideProgress closes it.
        pDialog.setCancelable(false);
    }

    private void init() {
        Intent intent = getIntent();
        add_or_edit = intent.getStringExtra("exercise");
        onTheFly = intent.getBooleanExtra("on-the-fly", false);
        // Any value other than "add" is treated as edit, which needs an "exercise_detail" parcel.
        // The extra itself must be present, or equals throws.
        if (add_or_edit.equals("add")) {
            user = intent.getParcelableExtra("user_detail");
            Name_Client = "Exercise";
            _title_Action_Bar.setText("" + getResources().getString(R.string.add_exercise));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            user = intent.getParcelableExtra("user_detail");
            exerciseDetail = intent.getParcelableExtra("exercise_detail");
            Name_Client = "Exercise";
            // The saved group, level and IDs seed the fields that the spinners later overwrite and
            // that the edit request sends.
            _Muscle_Name = exerciseDetail.getMuscleGroup();
            _Muscle_Id = exerciseDetail.getMuscleID();
            Exercise_Id = exerciseDetail.getExerciseID();
            // This is the equipment string including the ", " and stuff
            _Equipment = exerciseDetail.getEquipment();

            Log.i("dhl", "In Add_Exercise_Activity, _Equipment currently is: " + _Equipment);

            _Exercise_Level = exerciseDetail.getExerciseLevel();
            _Exercise_Level_ID = exerciseDetail.getExerciseLevelID();
            _Exercise_Notes = exerciseDetail.getExercisesNotes();

            Log.i("dhl", "Exercise Notes are: " + _Exercise_Notes);

            defaultItem = exerciseDetail.getDefaultItem();

            // Get the equipment IDs
            StringBuilder equipString = new StringBuilder();
            // Joins the IDs the same way setSelectedEquipment does, e.g. [3, 7] becomes "3, 7".
            // get(0) requires the exercise to carry at least one equipment ID.
            equipString.append(exerciseDetail.getEquipmentIDs().get(0));
            for (int i = 1; i < exerciseDetail.getEquipmentIDs().size(); i++) {
                equipString.append(", " + exerciseDetail.getEquipmentIDs().get(i));
            }
            _Equipment_IDs = equipString.toString();

            _title_Action_Bar.setText("" + getResources().getString(R.string.edit_exercise));
            _Et_exercise_Name.setText("" + exerciseDetail.getExerciseName());
            _Et_exercise_link.setText("" + exerciseDetail.getLink());
            _tv_Equipment_Name.setText("" + _Equipment);
            if (_Exercise_Notes != null) {
                _exercise_note.setText("" + _Exercise_Notes);
            } else {
                _exercise_note.setText("None");
            }

            // Here the prefilled link only decides the label colour: black for a valid URL, grey
            // otherwise.
            String link = _Et_exercise_link.getText().toString();
            if (link != null && URLUtil.isValidUrl(link)) {
                _tv_demo_link.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                _tv_demo_link.setTextColor(context.getResources().getColor(R.color.warm_grey));
            }
        }

        _Et_exercise_link.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String link = _Et_exercise_link.getText().toString();
                if (link != null && !link.isEmpty()) {
                    if (!URLUtil.isValidUrl(link)) {
                        // Assume https for now
                        link = "https://" + link;
                        _Et_exercise_link.setText(link);
                    }
                    _tv_demo_link.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    _tv_demo_link.setTextColor(context.getResources().getColor(R.color.warm_grey));
                }
            }
        });

        _tv_demo_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = _Et_exercise_link.getText().toString();
                // An empty or invalid link is refused with a snackbar before any intent is built.
                if (link == null || link.equals("") || !URLUtil.isValidUrl(link)) {
                    Utils.SHOW_SNACKBAR(context, getResources().getString(R.string.error_opening_link));
                    return;
                }

                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                    Utils.SHOW_SNACKBAR(context, getResources().getString(R.string.error_opening_link));
                }

            }
        });

        _tv_Equipment_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives the user, the mode, the server's equipment data (still null
                // if validListDetailsGet has not run) and the current comma-joined names.
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_detail", user);
                bundle.putString("from", add_or_edit);
                bundle.putParcelable("exercise_detail", exerciseTypeDetail);
                bundle.putParcelable("exercise_list_detail", exerciseDetail);
                String equip = _tv_Equipment_Name.getText().toString().trim(); // All the equipment names seperated by ,
                bundle.putString("selected_equipment", equip);
                addEquipmentFragment = new SelectEquipmentFragment().newInstance(user);
                addEquipmentFragment.setArguments(bundle);
                // Replacing the content container and adding the change to the back stack lets
                // back return to this form. The transaction is kept for the back button's check.
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.conttent, addEquipmentFragment);
                transaction.commit();
            }
        });

        Log.i("dhl", "Finishing init().");
    }

    private void setCustomeFont() {
        Utils.FONTS(this, _title_Action_Bar);
        Utils.FONTS(this, _Et_exercise_Name);
        Utils.FONTS(this, _Et_exercise_link);
        Utils.FONTS(this, _tv_demo_link);
        Utils.FONTS(this, _tv_Equipment_Name);
    }


    /**
     * Handles only the "get" action: it stores the server data for the equipment picker, then
     * fills the spinners.
     */
    @Override
    public void validListDetailsGet(final GetExerciseType exerciseTypes, String action) {
        Log.i("dhl", "In the block of validListDetailGet.");
        if (action.equals("get")) {
            exerciseTypeDetail = exerciseTypes;

            if (exerciseTypes.getData().size() > 0) {
                if (add_or_edit.equals("edit")) {
                    for (int i = 0; i < exerciseTypes.getData().size(); i++) {
                        // Moves the saved group to the front. The match is inserted at 0, which
                        // shifts the original copy to i + 1, and that copy is then removed. E.g.
                        // [A, B, C] with B saved: add gives [B, A, B, C], and remove(2) gives [B,
                        // A, C].
                        if (_Muscle_Id.equals(exerciseTypes.getData().get(i).getMuscleID())) {
                            exerciseTypes.getData().add(0, exerciseTypes.getData().get(i));
                            exerciseTypes.getData().remove(i + 1);
                        }
                    }

                    for (int i = 0; i < exerciseTypes.getDataLevel().size(); i++) {
                        // Same move-to-front for the saved level, matched by level ID.
                        if (_Exercise_Level_ID.equals(exerciseTypes.getDataLevel().get(i).getExerciseLevelID())) {
                            exerciseTypes.getDataLevel().add(0, exerciseTypes.getDataLevel().get(i));
                            exerciseTypes.getDataLevel().remove(i + 1);
                        }
                    }
                }
                // Adapters are set only when groups arrived, but the listeners below are attached
                // in either case.
                _muscle_group_spinner.setAdapter(new CustomMuscleSpinnerAdapter(context, exerciseTypes.getData()));
                _Spinner_Level.setAdapter(new CustomLevelSpinnerAdapter(context, exerciseTypes.getDataLevel()));
            }

            // Positions index the same reordered lists the adapters show. The spinner's first
            // selection reports position 0, so in edit mode the saved group and level are selected
            // again.
            _muscle_group_spinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            _Muscle_Id = exerciseTypes.getData().get(position).getMuscleID();
                            _Muscle_Name = exerciseTypes.getData().get(position).getMuscleGroup();
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });


            _Spinner_Level.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            _Exercise_Level = exerciseTypes.getDataLevel().get(position).getExerciseLevel();
                            _Exercise_Level_ID = exerciseTypes.getDataLevel().get(position).getExerciseLevelID();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

        }
    }

    @Override
    public void validListDetailsUpdate_Get(final UpdateAddExerciseType exercise, String action) {

        // The presenter's action string picks the add or the edit success text.
        if (action.equals("add")) {
            Call_Dialog_Of_Succesfully(getResources().getString(R.string.succes_exercise_add));
        } else {
            Call_Dialog_Of_Succesfully(getResources().getString(R.string.succes_exercise));
        }
    }

    @Override
    public void inValidDetailsGet(String message) {
        Utils.SHOW_SNACKBAR(this, "" + message);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses only a dialog that is showing in an activity that is not finishing. Because
        // onPause calls this, pausing drops the dialog unless the screen is finishing.
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                if (!isFinishing()) {
                    pDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideProgress();
    }

    @Override
    public void onError(String message) {
        Utils.SHOW_SNACKBAR(this, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(this, "" + message);
    }

    @Override
    public void onClick(View v) {
        // Only the tick button is registered with this listener; back has its own.
        switch (v.getId()) {
            case R.id.exercise_tick:
                Edit_Add_Exercise_Detail(add_or_edit);
                break;
        }
    }

    private void Edit_Add_Exercise_Detail(String add_or_edit) {
        // Notes are read from the note view, so a prefilled "None" is sent as the notes text.
        _Exercise_Notes = _exercise_note.getText().toString();
        Log.e("Edit_Detail:", _Exercise_Level_ID + " : " + _Equipment_IDs + " : " + _Exercise_Level + " : " + _Equipment + " : " + _Exercise_Notes);

        // Both modes read the name and the trimmed link, and stop with a snackbar when the name is
        // empty. Edit also sends the exercise ID and defaultItem. Group, level and equipment come
        // from fields set by the intent, the spinners or setSelectedEquipment.
        if (add_or_edit.equals("edit")) {
            _Exercise_Name = _Et_exercise_Name.getText().toString();
            _Exercise_Demo_Link = _Et_exercise_link.getText().toString().trim();
            if (isDisplayNameValid(_Exercise_Name)) {
                exercisePresenter.edit_all_exercise_group_name(user, _Exercise_Name,
                        _Exercise_Demo_Link, _Muscle_Name, _Muscle_Id, Exercise_Id,
                        _Exercise_Level_ID, _Equipment_IDs, _Exercise_Level, _Equipment,
                        defaultItem, _Exercise_Notes, "edit");
            }
        } else {
            _Exercise_Name = _Et_exercise_Name.getText().toString();
            _Exercise_Demo_Link = _Et_exercise_link.getText().toString().trim();
            if (isDisplayNameValid(_Exercise_Name)) {
                exercisePresenter.add_all_exercise_group_name(user, _Exercise_Name,
                        _Exercise_Demo_Link, _Muscle_Name, _Muscle_Id, _Exercise_Level_ID,
                        _Equipment_IDs, _Exercise_Level, _Equipment, _Exercise_Notes, "add");
            }
        }
    }

    private boolean isDisplayNameValid(String exerciseName) {
        boolean rc = false;
        // Only null or zero length is rejected, so a name made of spaces passes.
        if (TextUtils.isEmpty(exerciseName) == false) {
            rc = true;
        } else {
            Utils.SHOW_SNACKBAR(this, "" + getResources().getString(R.string.invalid_exercise_namne));
        }
        return rc;
    }

    private void Call_Dialog_Of_Succesfully(String alert) {
        // Returns the entered name, group and link (an empty string when no link is set) as
        // RESULT_OK data. In both branches the activity finishes.
        if (onTheFly) {
            Intent data = new Intent();
            data.putExtra("extra_exercise_name", _Exercise_Name);
            data.putExtra("extra_exercise_group", _Muscle_Name);
            String demoLink = !TextUtils.isEmpty(_Et_exercise_link.getText().toString()) ? _Et_exercise_link.getText().toString() : "";
            data.putExtra("extra_exercise_demo_link", demoLink);
            setResult(RESULT_OK, data);
            finish();
        } else {
            finish();
        }
    }

    /*
    Updates both the equipment names and IDs.
     */
    public void setSelectedEquipment (ArrayList<GetExerciseType.Details_Exercise> equipList) {
        // Names and IDs are joined in the same order with ", ". E.g. items Bench(3) and Bar(7)
        // give "Bench, Bar" and "3, 7". An empty list throws at get(0).
        StringBuilder sb = new StringBuilder();
        StringBuilder equipID = new StringBuilder();
        equipmentNames = new ArrayList<>();
        equipmentNames.addAll(equipList);
        sb.append(equipList.get(0).getEquipmentItem());
        equipID.append(equipList.get(0).getEquipmentID());
        for (int i = 1; i < equipList.size(); i++) {
            sb.append(", " + equipList.get(i).getEquipmentItem());
            equipID.append(", " + equipList.get(i).getEquipmentID());
        }
        _tv_Equipment_Name.setText(sb.toString());
        _Equipment_IDs = equipID.toString();
        _Equipment = sb.toString();
    }
}
