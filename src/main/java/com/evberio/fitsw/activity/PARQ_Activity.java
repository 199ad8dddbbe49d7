/*
 * Shows a client questionnaire made of text fields, yes/no switches and unit spinners. It fills
 * the form from data the presenter fetches, then saves answers one field at a time through the
 * presenter, using each widget's tag as the field key. onCreate injects the views, builds the
 * progress dialog, reads the stored user and the intent extras, creates the presenter, requests
 * the data and wires the listeners. The presenter answers through validData, which fills every
 * widget and then sets fullyLoaded; until then the focus, spinner and lifecycle sends stay off.
 * Dates are kept both as a year/month/day string for reopening the picker and as display text. On
 * back, pause and stop, sendUpdate saves whichever field still has focus.
 */
package com.evberio.fitsw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.PARQData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IPARQData_Presenter;
import com.evberio.fitsw.presenters.PARQData_Presenter;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPARQDataFragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the presenter's view, as the click listener for every yes/no switch, and as the callback
 * for both date pickers.
 */
public class PARQ_Activity extends AppCompatActivity implements IPARQDataFragmentView, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * All injected fields are null until ButterKnife.inject runs in onCreate, so nothing may touch
     * them before that call.
     */
    @InjectView(R.id.name_title_detail_parq)
    public TextView _Title_Name;

    @InjectView(R.id.back)
    public ImageView _Back_btn;

    @InjectView(R.id.action_detail_parq)
    public LinearLayout action_bar;

    @InjectView(R.id.main_content_parq)
    public LinearLayout _main_content;


    /**
     * Header lines filled from the intent extras in getdatafrompreviousfragment.
     */
    @InjectView(R.id.name_client_parq)
    public TextView _tv_name;

    @InjectView(R.id.email_client_parq)
    public TextView _tv_email;


    /**
     * onDateSet chooses this field when the focused view's tag equals "date"; a date picked while
     * any other view has focus goes to _et_dob instead.
     */
    @InjectView(R.id.et_date_parq)
    public MaterialEditText _et_date;

    /**
     * Shows the birth date; its value is sent with the "client_bio" category instead of "parq".
     */
    @InjectView(R.id.tv_dob_parq)
    public MaterialEditText _et_dob;

    @InjectView(R.id.tv_phone_parq)
    public MaterialEditText _et_phone;


    /**
     * Each physical switch is mirrored into p1 to p7 as 1 or 0, and its label reads yes or no to
     * match.
     */
    @InjectView(R.id.switch_physical_1)
    public Switch _switch_physical_1;

    @InjectView(R.id.switch_physical_2)
    public Switch _switch_physical_2;

    @InjectView(R.id.switch_physical_3)
    public Switch _switch_physical_3;

    @InjectView(R.id.switch_physical_4)
    public Switch _switch_physical_4;

    @InjectView(R.id.switch_physical_5)
    public Switch _switch_physical_5;

    @InjectView(R.id.switch_physical_6)
    public Switch _switch_physical_6;

    @InjectView(R.id.switch_physical_7)
    public Switch _switch_physical_7;

    /**
     * The height text and its unit are stored as separate fields; the unit spinner sends its
     * selected position.
     */
    @InjectView(R.id.et_height)
    public EditText _et_height;

    @InjectView(R.id.spinner_height)
    public Spinner _spinner_height;

    @InjectView(R.id.et_weight)
    public EditText _et_weight;

    @InjectView(R.id.spinner_weight)
    public Spinner _spinner_weight;

    @InjectView(R.id.et_physician_name)
    public EditText _et_physician_name;

    @InjectView(R.id.et_phone_physician_parq)
    public EditText _et_phone_physician;

    /**
     * General question 1 is free text only; questions 2 to 11 are switches, and 3 and 6 to 11 also
     * have a follow-up text field.
     */
    @InjectView(R.id.et_question_general_1)
    public EditText _question_general_1;

    @InjectView(R.id.switch_general_2)
    public Switch _switch_general_2;

    @InjectView(R.id.switch_general_3)
    public Switch _switch_general_3;

    /**
     * Follow-up for switch 3, made visible only while that switch is on.
     */
    @InjectView(R.id.et_question_general_3)
    public EditText _question_general_3;

    @InjectView(R.id.switch_general_4)
    public Switch _switch_general_4;

    @InjectView(R.id.switch_general_5)
    public Switch _switch_general_5;

    @InjectView(R.id.switch_general_6)
    public Switch _switch_general_6;

    @InjectView(R.id.et_question_general_6)
    public EditText _question_general_6;

    @InjectView(R.id.switch_general_7)
    public Switch _switch_general_7;

    @InjectView(R.id.et_question_general_7)
    public EditText _question_general_7;

    @InjectView(R.id.switch_general_8)
    public Switch _switch_general_8;

    @InjectView(R.id.et_question_general_8)
    public EditText _question_general_8;

    @InjectView(R.id.switch_general_9)
    public Switch _switch_general_9;

    @InjectView(R.id.et_question_general_9)
    public EditText _question_general_9;

    @InjectView(R.id.switch_general_10)
    public Switch _switch_general_10;

    @InjectView(R.id.et_question_general_10)
    public EditText _question_general_10;

    @InjectView(R.id.switch_general_11)
    public Switch _switch_general_11;

    @InjectView(R.id.et_question_general_11)
    public EditText _question_general_11;


    /**
     * Built once by Progress_dialog and shown and hidden by the presenter through showProgress and
     * hideProgress.
     */
    private SweetAlertDialog pDialog;
    Context context;
    /**
     * Copied from the intent extras; client_id goes into every presenter call, and client_dob
     * seeds the birth date picker in validData.
     */
    String client_name, client_email, client_phone, client_dob, client_id;
    User _user;
    /**
     * Created in onCreate after the views are injected; every load and save goes through it.
     */
    private IPARQData_Presenter parqDataPresenter;

    //Vars
    int p1 = 0, p2 = 0, p3 = 0, p4 = 0, p5 = 0, p6 = 0, p7 = 0, q2 = 0, q3a = 0, q4 = 0, q5 = 0, q6a = 0, q7a = 0,
            q8a = 0, q9a = 0, q10a = 0, q11a = 0;
    /**
     * existance_date and existance_date_create hold year/MM/dd strings that pick_date_exist splits
     * to open a picker on the saved day, and an empty string means the picker opens on today. The
     * Date_To_Send and Date_To_Show pairs are the stored and displayed forms that onDateSet
     * builds.
     */
    String existance_date = "", Date_To_Show = "", Date_To_Send = "", existance_date_create = "", Date_To_Show_Create = "", Date_To_Send_Create = "";
    /**
     * Stays false until validData has filled every widget, so filling the form from the server
     * does not send those same values straight back.
     */
    Boolean fullyLoaded = false;
    /**
     * Signed-in user read from PrefManger and passed to every presenter request.
     */
    User user;

    /**
     * The order matters: views are injected before anything uses them, and the dialog exists
     * before the presenter can show it. The header is filled before the request goes out, and
     * listeners are wired last, while fullyLoaded is still false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_parq);
        ButterKnife.inject(this);

        context = this;
        // Tints the status bar for this screen.
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(context);
        Progress_dialog();
        user = PrefManger.getInstance(context).getUser();

        // Must follow injection because it writes into the injected text views.
        getdatafrompreviousfragment();

        // The presenter receives this activity as its view, so results come back through
        // validData, invalidData and the other interface callbacks.
        parqDataPresenter = new PARQData_Presenter(this, context);
        get_data_from_server();


        // Listeners are attached after the request goes out; fullyLoaded stays false until
        // validData runs, so early focus changes send nothing.
        init();

    }

    /**
     * Reads the client fields passed in the starting intent and puts name, email, phone and birth
     * date into the header and form.
     */
    private void getdatafrompreviousfragment() {
        Intent getData = getIntent();
        client_id = getData.getStringExtra("client_id");
        client_name = getData.getStringExtra("client_name");
        client_email = getData.getStringExtra("client_email");
        client_phone = getData.getStringExtra("client_phone");
        client_dob = getData.getStringExtra("client_dob");
        // Parcelable user record passed along with the client strings.
        _user = (User) getData.getParcelableExtra("user_detail");

        _tv_name.setText(client_name);

        // An empty email removes the line from the layout (GONE) instead of showing a blank row.
        if (client_email.length() > 0) {
            _tv_email.setText(client_email);
        } else {
            _tv_email.setVisibility(View.GONE);
        }

        _et_phone.setText(client_phone);

        // The birth date is shown exactly as passed; validData later turns client_dob into the
        // year/MM/dd form the picker needs.
        _et_dob.setText(client_dob);
    }

    /**
     * Wires every input to the presenter and then applies fonts. Each text field saves on focus
     * loss, each switch saves on click, and each spinner saves on selection.
     */
    private void init() {
        // Goes through onBackPressed so the focused field is flushed by sendUpdate before the
        // screen closes.
        _Back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Every switch starts unchecked with a "no" label; validData overwrites these defaults for
        // each answer the server returns.
        _switch_physical_1.setOnClickListener(this);
        _switch_physical_1.setChecked(false);
        _switch_physical_1.setText(getResources().getString(R.string.no));

        _switch_physical_2.setOnClickListener(this);
        _switch_physical_2.setChecked(false);
        _switch_physical_2.setText(getResources().getString(R.string.no));

        _switch_physical_3.setOnClickListener(this);
        _switch_physical_3.setChecked(false);
        _switch_physical_3.setText(getResources().getString(R.string.no));

        _switch_physical_4.setOnClickListener(this);
        _switch_physical_4.setChecked(false);
        _switch_physical_4.setText(getResources().getString(R.string.no));

        _switch_physical_5.setOnClickListener(this);
        _switch_physical_5.setChecked(false);
        _switch_physical_5.setText(getResources().getString(R.string.no));

        _switch_physical_6.setOnClickListener(this);
        _switch_physical_6.setChecked(false);
        _switch_physical_6.setText(getResources().getString(R.string.no));

        _switch_physical_7.setOnClickListener(this);
        _switch_physical_7.setChecked(false);
        _switch_physical_7.setText(getResources().getString(R.string.no));


        // Switches 3 and 6 to 11 also show or hide their follow-up text field in onClick.
        _switch_general_2.setOnClickListener(this);
        _switch_general_2.setChecked(false);
        _switch_general_2.setText(getResources().getString(R.string.no));

        _switch_general_3.setOnClickListener(this);
        _switch_general_3.setChecked(false);
        _switch_general_3.setText(getResources().getString(R.string.no));

        _switch_general_4.setOnClickListener(this);
        _switch_general_4.setChecked(false);
        _switch_general_4.setText(getResources().getString(R.string.no));

        _switch_general_5.setOnClickListener(this);
        _switch_general_5.setChecked(false);
        _switch_general_5.setText(getResources().getString(R.string.no));

        _switch_general_6.setOnClickListener(this);
        _switch_general_6.setChecked(false);
        _switch_general_6.setText(getResources().getString(R.string.no));

        _switch_general_7.setOnClickListener(this);
        _switch_general_7.setChecked(false);
        _switch_general_7.setText(getResources().getString(R.string.no));

        _switch_general_8.setOnClickListener(this);
        _switch_general_8.setChecked(false);
        _switch_general_8.setText(getResources().getString(R.string.no));

        _switch_general_9.setOnClickListener(this);
        _switch_general_9.setChecked(false);
        _switch_general_9.setText(getResources().getString(R.string.no));

        _switch_general_10.setOnClickListener(this);
        _switch_general_10.setChecked(false);
        _switch_general_10.setText(getResources().getString(R.string.no));

        _switch_general_11.setOnClickListener(this);
        _switch_general_11.setChecked(false);
        _switch_general_11.setText(getResources().getString(R.string.no));


        // Once loaded, the first focus event of either kind only counts and sends the current
        // text, so it never opens the picker. After that, each focus gain opens the picker and
        // each focus loss sends. Before loading nothing happens, because the counter is still zero
        // and fullyLoaded is false.
        _et_date.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Per-listener counter that grows only on events taken while fullyLoaded is true; any
            // value above zero lets a focus gain open the picker.
            int focusCount = 0;

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && focusCount > 0) {
                    // A saved creation date opens the picker on that day; with none saved, the
                    // picker opens on today.
                    if (existance_date_create != null && !existance_date_create.equals("")) {
                        pick_date_exist("date");
                    } else {
                        pick_date();
                    }
                } else if (fullyLoaded) {
                    focusCount++;
                    // The view's tag is the field key, and the trimmed text is the value, sent
                    // under the "parq" category.
                    parqDataPresenter.sendPARQDataField(user, context, client_id, _et_date.getTag().toString(), String.valueOf(_et_date.getText().toString().trim()), "parq");
                }
            }
        });

        // Taps open the picker even when the field already has focus, because a focus listener
        // does not fire again for a view that is already focused.
        _et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (existance_date_create != null && !existance_date_create.equals("")) {
                    pick_date_exist("date");
                } else {
                    pick_date();
                }

            }
        });

        // Unlike the date field, every focus gain here opens the picker at once, and each loss
        // after loading sends the text under "client_bio".
        _et_dob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (existance_date != null && !existance_date.equals("")) {
                        pick_date_exist("dob");
                    } else {
                        pick_date();
                    }
                } else if (fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, _et_dob.getTag().toString(), String.valueOf(_et_dob.getText().toString().trim()), "client_bio");
                }
            }
        });

        // Handles taps while the field is already focused, opening the picker on the saved birth
        // date or on today.
        _et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (existance_date != null && !existance_date.equals("")) {
                    pick_date_exist("dob");
                } else {
                    pick_date();
                }
            }
        });

        // Only focus loss matters here; the trimmed phone is copied into client_phone and sent
        // under the "user" category.
        _et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        client_phone = _et_phone.getText().toString().trim();
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _et_phone.getTag().toString(), String.valueOf(_et_phone.getText().toString().trim()), "user");
                    }

                }
            }
        });

        //Height
        _et_height.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // The height value is sent on focus loss; its unit is saved separately through
            // _spinner_height.
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _et_height.getTag().toString(), String.valueOf(_et_height.getText().toString().trim()), "parq");
                    }

                }
            }
        });

        //weight
        _et_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // The weight value is sent on focus loss; its unit comes from _spinner_weight.
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _et_weight.getTag().toString(), String.valueOf(_et_weight.getText().toString().trim()), "parq");
                    }

                }
            }
        });

        // Physician name and phone follow the same rule: send the trimmed text under "parq" when
        // focus leaves, but only after loading.
        _et_physician_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _et_physician_name.getTag().toString(), String.valueOf(_et_physician_name.getText().toString().trim()), "parq");
                    }

                }
            }
        });

        _et_phone_physician.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _et_phone_physician.getTag().toString(), String.valueOf(_et_phone_physician.getText().toString().trim()), "parq");
                    }

                }
            }
        });


        // Free-text answers for the general questions are saved on focus loss, keyed by each
        // field's tag.
        _question_general_1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _question_general_1.getTag().toString(), String.valueOf(_question_general_1.getText().toString().trim()), "parq");
                    }

                }
            }
        });

        // The follow-up fields are sent even when their text is empty, so clearing one saves an
        // empty value.
        _question_general_3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _question_general_3.getTag().toString(), String.valueOf(_question_general_3.getText().toString().trim()), "parq");
                    }

                }
            }
        });

        _question_general_6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _question_general_6.getTag().toString(), String.valueOf(_question_general_6.getText().toString().trim()), "parq");
                    }

                }
            }
        });

        _question_general_7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _question_general_7.getTag().toString(), String.valueOf(_question_general_7.getText().toString().trim()), "parq");
                    }

                }
            }
        });

        _question_general_8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _question_general_8.getTag().toString(), String.valueOf(_question_general_8.getText().toString().trim()), "parq");
                    }

                }
            }
        });


        _question_general_9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _question_general_9.getTag().toString(), String.valueOf(_question_general_9.getText().toString().trim()), "parq");
                    }

                }
            }
        });


        _question_general_10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _question_general_10.getTag().toString(), String.valueOf(_question_general_10.getText().toString().trim()), "parq");
                    }

                }
            }
        });


        _question_general_11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    //focus lost
                    if (fullyLoaded) {
                        parqDataPresenter.sendPARQDataField(user, context, client_id, _question_general_11.getTag().toString(), String.valueOf(_question_general_11.getText().toString().trim()), "parq");
                    }

                }
            }
        });

        // Sends the selected position, not the item text; validData restores it with setSelection
        // on the same index. For example, choosing the second entry sends "1".
        _spinner_height.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, _spinner_height.getTag().toString(), String.valueOf(position), "parq");
                }
            }

            // Nothing is sent when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        _spinner_weight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (fullyLoaded) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, _spinner_weight.getTag().toString(), String.valueOf(position), "parq");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Applying Fonts
        List<View> allChildren = getAllChildren(_main_content);

        // Any TextView subclass, which includes EditText, MaterialEditText and Switch, passes the
        // type test and gets the app font.
        for (int i = 0; i < allChildren.size(); i++) {
            if (allChildren.get(i) instanceof MaterialEditText || allChildren.get(i) instanceof TextView || allChildren.get(i) instanceof Switch ||
                    allChildren.get(i) instanceof Spinner || allChildren.get(i) instanceof EditText) {
                Utils.FONTS(context, allChildren.get(i));
            }
        }

        // The title gets its font through its own call.
        Utils.FONTS(context, _Title_Name);
    }


    /**
     * Collects only the leaf views under v, depth first, in child order; containers themselves are
     * left out. A plain view yields a one-item list, and an empty group yields an empty list. For
     * example, a layout holding a TextView and a nested layout with two EditTexts gives TextView,
     * EditText, EditText.
     */
    private List<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<View>();

        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {

            View child = vg.getChildAt(i);

            // Each child's leaves are copied into a fresh list and then appended to result.
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Asks the presenter for this client's saved answers, passing "1" as the last argument.
     * fullyLoaded is set false here so that field sends wait until validData has filled the form.
     */
    private void get_data_from_server() {
        parqDataPresenter.getPARQDataUser(user, context, client_id, "1");
        fullyLoaded = false;
    }

    /**
     * Opens the picker on today's date with this activity as the callback; Calendar.MONTH is
     * zero-based, which matches the picker.
     */
    private void pick_date() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(PARQ_Activity.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Expects a year/MM/dd string with three numeric parts, and reads the creation date for "date"
     * and the birth date otherwise. The month is lowered by one because the picker counts months
     * from zero, so "YYYY/03/07" opens on month index 2, day 7.
     */
    private void pick_date_exist(String from) {
        String[] tempDate;
        if (from.equals("date")) {
            tempDate = existance_date_create.split("/");
        } else {
            tempDate = existance_date.split("/");
        }

        DatePickerDialog dpd = DatePickerDialog.newInstance(PARQ_Activity.this, Integer.parseInt(tempDate[0]), Integer.parseInt(tempDate[1]) - 1, Integer.parseInt(tempDate[2]));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }


    /**
     * The picker reports a zero-based month, so it is raised by one and padded to two digits;
     * month index 2 and day 7 become "03" and "07". The stored form is year/03/07, and the shown
     * form is the month name from Utils.Get_MOnth_Name("03"), then " 07, ", then the year. The
     * target field is chosen by the focused view's tag. The new text is only shown and remembered
     * here; it is sent later on focus loss or by sendUpdate.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        month = month + 1;
        String month_rel = month + "", day_rel = day + "";
        if (month < 10) {
            month_rel = "0" + month;
        }
        if (day < 10) {
            day_rel = "0" + day;
        }
        String monthTitle = Utils.Get_MOnth_Name(month_rel);
        if (getCurrentFocus().getTag().equals("date")) {
            Date_To_Send_Create = year + "/" + month_rel + "/" + day_rel;
            Date_To_Show_Create = monthTitle + " " + day_rel + ", " + year;
            if (!Date_To_Show_Create.equals("")) {
                _et_date.setText("" + Date_To_Show_Create);
                // Remembering the stored form makes the next picker open on the chosen day.
                existance_date_create = Date_To_Send_Create;
            }
        } else {
            Date_To_Send = year + "/" + month_rel + "/" + day_rel;
            Date_To_Show = monthTitle + " " + day_rel + ", " + year;
            if (!Date_To_Show.equals("")) {
                _et_dob.setText("" + Date_To_Show);
                // Stored so that reopening the birth date picker starts on the chosen day.
                existance_date = Date_To_Send;
            }
        }
    }

    /**
     * By the time a click arrives, isChecked already shows the new state. Each case relabels the
     * switch, sets its 1 or 0 flag and sends the flag under the switch's tag. There is no
     * fullyLoaded check here: setChecked in validData does not fire click listeners, so only user
     * taps reach this method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_physical_1:
                if (_switch_physical_1.isChecked()) {
                    _switch_physical_1.setText(getResources().getString(R.string.yes));
                    p1 = 1;
                } else {
                    _switch_physical_1.setText(getResources().getString(R.string.no));
                    p1 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_physical_1.getTag().toString(), String.valueOf(p1), "parq");
                break;
            case R.id.switch_physical_2:
                if (_switch_physical_2.isChecked()) {
                    _switch_physical_2.setText(getResources().getString(R.string.yes));
                    p2 = 1;
                } else {
                    _switch_physical_2.setText(getResources().getString(R.string.no));
                    p2 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_physical_2.getTag().toString(), String.valueOf(p2), "parq");
                break;
            case R.id.switch_physical_3:
                if (_switch_physical_3.isChecked()) {
                    _switch_physical_3.setText(getResources().getString(R.string.yes));
                    p3 = 1;
                } else {
                    _switch_physical_3.setText(getResources().getString(R.string.no));
                    p3 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_physical_3.getTag().toString(), String.valueOf(p3), "parq");

                break;
            case R.id.switch_physical_4:
                if (_switch_physical_4.isChecked()) {
                    _switch_physical_4.setText(getResources().getString(R.string.yes));
                    p4 = 1;
                } else {
                    _switch_physical_4.setText(getResources().getString(R.string.no));
                    p4 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_physical_4.getTag().toString(), String.valueOf(p4), "parq");
                break;
            case R.id.switch_physical_5:
                if (_switch_physical_5.isChecked()) {
                    _switch_physical_5.setText(getResources().getString(R.string.yes));
                    p5 = 1;
                } else {
                    _switch_physical_5.setText(getResources().getString(R.string.no));
                    p5 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_physical_5.getTag().toString(), String.valueOf(p5), "parq");
                break;
            case R.id.switch_physical_6:
                if (_switch_physical_6.isChecked()) {
                    _switch_physical_6.setText(getResources().getString(R.string.yes));
                    p6 = 1;
                } else {
                    _switch_physical_6.setText(getResources().getString(R.string.no));
                    p6 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_physical_6.getTag().toString(), String.valueOf(p6), "parq");
                break;
            case R.id.switch_physical_7:
                if (_switch_physical_7.isChecked()) {
                    _switch_physical_7.setText(getResources().getString(R.string.yes));
                    p7 = 1;
                } else {
                    _switch_physical_7.setText(getResources().getString(R.string.no));
                    p7 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_physical_7.getTag().toString(), String.valueOf(p7), "parq");
                break;


            case R.id.switch_general_2:
                if (_switch_general_2.isChecked()) {
                    _switch_general_2.setText(getResources().getString(R.string.yes));
                    q2 = 1;
                } else {
                    _switch_general_2.setText(getResources().getString(R.string.no));
                    q2 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_2.getTag().toString(), String.valueOf(q2), "parq");
                break;
            // Besides the flag, switch 3 shows its follow-up field when on and removes it from
            // layout when off; the field keeps its text while hidden.
            case R.id.switch_general_3:
                if (_switch_general_3.isChecked()) {
                    _switch_general_3.setText(getResources().getString(R.string.yes));
                    _question_general_3.setVisibility(View.VISIBLE);
                    q3a = 1;
                } else {
                    _switch_general_3.setText(getResources().getString(R.string.no));
                    _question_general_3.setVisibility(View.GONE);
                    q3a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_3.getTag().toString(), String.valueOf(q3a), "parq");
                break;
            case R.id.switch_general_4:
                if (_switch_general_4.isChecked()) {
                    _switch_general_4.setText(getResources().getString(R.string.yes));
                    q4 = 1;
                } else {
                    _switch_general_4.setText(getResources().getString(R.string.no));
                    q4 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_4.getTag().toString(), String.valueOf(q4), "parq");
                break;
            case R.id.switch_general_5:
                if (_switch_general_5.isChecked()) {
                    _switch_general_5.setText(getResources().getString(R.string.yes));
                    q5 = 1;
                } else {
                    _switch_general_5.setText(getResources().getString(R.string.no));
                    q5 = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_5.getTag().toString(), String.valueOf(q5), "parq");
                break;
            // Switches 6 to 11 repeat the switch 3 pattern with their own follow-up field and
            // flag.
            case R.id.switch_general_6:
                if (_switch_general_6.isChecked()) {
                    _switch_general_6.setText(getResources().getString(R.string.yes));
                    _question_general_6.setVisibility(View.VISIBLE);
                    q6a = 1;
                } else {
                    _switch_general_6.setText(getResources().getString(R.string.no));
                    _question_general_6.setVisibility(View.GONE);
                    q6a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_6.getTag().toString(), String.valueOf(q6a), "parq");
                break;
            case R.id.switch_general_7:
                if (_switch_general_7.isChecked()) {
                    _switch_general_7.setText(getResources().getString(R.string.yes));
                    _question_general_7.setVisibility(View.VISIBLE);
                    q7a = 1;
                } else {
                    _switch_general_7.setText(getResources().getString(R.string.no));
                    _question_general_7.setVisibility(View.GONE);
                    q7a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_7.getTag().toString(), String.valueOf(q7a), "parq");
                break;
            case R.id.switch_general_8:
                if (_switch_general_8.isChecked()) {
                    _switch_general_8.setText(getResources().getString(R.string.yes));
                    _question_general_8.setVisibility(View.VISIBLE);
                    q8a = 1;
                } else {
                    _switch_general_8.setText(getResources().getString(R.string.no));
                    _question_general_8.setVisibility(View.GONE);
                    q8a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_8.getTag().toString(), String.valueOf(q8a), "parq");
                break;
            case R.id.switch_general_9:
                if (_switch_general_9.isChecked()) {
                    _switch_general_9.setText(getResources().getString(R.string.yes));
                    _question_general_9.setVisibility(View.VISIBLE);
                    q9a = 1;
                } else {
                    _switch_general_9.setText(getResources().getString(R.string.no));
                    _question_general_9.setVisibility(View.GONE);
                    q9a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_9.getTag().toString(), String.valueOf(q9a), "parq");
                break;
            case R.id.switch_general_10:
                if (_switch_general_10.isChecked()) {
                    _switch_general_10.setText(getResources().getString(R.string.yes));
                    _question_general_10.setVisibility(View.VISIBLE);
                    q10a = 1;
                } else {
                    _switch_general_10.setText(getResources().getString(R.string.no));
                    _question_general_10.setVisibility(View.GONE);
                    q10a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_10.getTag().toString(), String.valueOf(q10a), "parq");
                break;
            case R.id.switch_general_11:
                if (_switch_general_11.isChecked()) {
                    _switch_general_11.setText(getResources().getString(R.string.yes));
                    _question_general_11.setVisibility(View.VISIBLE);
                    q11a = 1;
                } else {
                    _switch_general_11.setText(getResources().getString(R.string.no));
                    _question_general_11.setVisibility(View.GONE);
                    q11a = 0;
                }
                parqDataPresenter.sendPARQDataField(user, context, client_id, _switch_general_11.getTag().toString(), String.valueOf(q11a), "parq");
                break;
        }
    }


    //Call backs from Presenter

    @Override
    public void validData(PARQData data) {
        // Presenter callback with the fetched record. Each widget is filled only when its value is
        // non-null, so a null leaves the default set in init. The server's date is shown as given
        // and also converted by Utils.getFormattedDate_set into the year/MM/dd form the picker
        // reads.
        String existance_date_create_show = data.getData().getDate();
        // The birth date comes from the intent extra, not from the server record.
        String existance_date_show = client_dob;
        if (existance_date_create_show != null && !existance_date_create_show.equals("")) {
            _et_date.setText(existance_date_create_show);
            existance_date_create=Utils.getFormattedDate_set(existance_date_create_show);
        }
        if (existance_date_show != null && !existance_date_show.equals("")) {
            existance_date = Utils.getFormattedDate_set(existance_date_show);
        }

        if (data.getData().getHeight() != null) {
            _et_height.setText(data.getData().getHeight());
        }
        // The stored unit must be a numeric string; it becomes the spinner position, and true
        // animates the change.
        if (data.getData().getHeight_units() != null) {
            _spinner_height.setSelection(Integer.valueOf(data.getData().getHeight_units()), true);
        }
        if (data.getData().getWeight() != null) {
            _et_weight.setText(data.getData().getWeight());
        }
        if (data.getData().getWeight_units() != null) {
            _spinner_weight.setSelection(Integer.valueOf(data.getData().getWeight_units()), true);
        }
        if (data.getData().getPhysician() != null) {
            _et_physician_name.setText(data.getData().getPhysician());
        }
        if (data.getData().getPhysician_phone() != null) {
            _et_phone_physician.setText(data.getData().getPhysician_phone());
        }

        // Only the exact string "1" turns a switch on; any other non-null value turns it off and
        // relabels it "no". setChecked fires no click listener, so restoring a switch sends
        // nothing.
        if (data.getData().getParq1() != null) {
            if (data.getData().getParq1().equals("1")) {
                _switch_physical_1.setChecked(true);
                _switch_physical_1.setText(getResources().getString(R.string.yes));
                p1 = 1;
            } else {
                _switch_physical_1.setChecked(false);
                _switch_physical_1.setText(getResources().getString(R.string.no));
                p1 = 0;
            }
        }
        if (data.getData().getParq2() != null) {
            if (data.getData().getParq2().equals("1")) {
                _switch_physical_2.setChecked(true);
                _switch_physical_2.setText(getResources().getString(R.string.yes));
                p2 = 1;
            } else {
                _switch_physical_2.setChecked(false);
                _switch_physical_2.setText(getResources().getString(R.string.no));
                p2 = 0;
            }
        }
        if (data.getData().getParq3() != null) {
            if (data.getData().getParq3().equals("1")) {
                _switch_physical_3.setChecked(true);
                _switch_physical_3.setText(getResources().getString(R.string.yes));
                p3 = 1;
            } else {
                _switch_physical_3.setChecked(false);
                _switch_physical_3.setText(getResources().getString(R.string.no));
                p3 = 0;
            }
        }
        if (data.getData().getParq4() != null) {
            if (data.getData().getParq4().equals("1")) {
                _switch_physical_4.setChecked(true);
                _switch_physical_4.setText(getResources().getString(R.string.yes));
                p4 = 1;
            } else {
                _switch_physical_4.setChecked(false);
                _switch_physical_4.setText(getResources().getString(R.string.no));
                p4 = 0;
            }
        }
        if (data.getData().getParq5() != null) {
            if (data.getData().getParq5().equals("1")) {
                _switch_physical_5.setChecked(true);
                _switch_physical_5.setText(getResources().getString(R.string.yes));
                p5 = 1;
            } else {
                _switch_physical_5.setChecked(false);
                _switch_physical_5.setText(getResources().getString(R.string.no));
                p5 = 0;
            }
        }
        if (data.getData().getParq6() != null) {
            if (data.getData().getParq6().equals("1")) {
                _switch_physical_6.setChecked(true);
                _switch_physical_6.setText(getResources().getString(R.string.yes));
                p6 = 1;
            } else {
                _switch_physical_6.setChecked(false);
                _switch_physical_6.setText(getResources().getString(R.string.no));
                p6 = 0;
            }
        }
        if (data.getData().getParq7() != null) {
            if (data.getData().getParq7().equals("1")) {
                _switch_physical_7.setChecked(true);
                _switch_physical_7.setText(getResources().getString(R.string.yes));
                p7 = 1;
            } else {
                _switch_physical_7.setChecked(false);
                _switch_physical_7.setText(getResources().getString(R.string.no));
                p7 = 0;
            }
        }

        // Free-text answer copied as-is when present.
        if (data.getData().getGeneral1() != null) {
            _question_general_1.setText(data.getData().getGeneral1());
        }

        if (data.getData().getGeneral2() != null) {
            if (data.getData().getGeneral2().equals("1")) {
                _switch_general_2.setChecked(true);
                _switch_general_2.setText(getResources().getString(R.string.yes));
                q2 = 1;
            } else {
                _switch_general_2.setChecked(false);
                _switch_general_2.setText(getResources().getString(R.string.no));
                q2 = 0;
            }
        }

        // The switch and its follow-up text are separate fields, so the text is filled even when
        // the switch is off and the field stays hidden.
        if (data.getData().getGeneral3a() != null) {
            if (data.getData().getGeneral3a().equals("1")) {
                _switch_general_3.setChecked(true);
                _switch_general_3.setText(getResources().getString(R.string.yes));
                _question_general_3.setVisibility(View.VISIBLE);
                q3a = 1;
            } else {
                _switch_general_3.setChecked(false);
                _switch_general_3.setText(getResources().getString(R.string.no));
                _question_general_3.setVisibility(View.GONE);
                q3a = 0;
            }
        }
        if (data.getData().getGeneral3b() != null) {
            _question_general_3.setText(data.getData().getGeneral3b());
        }


        // The same yes/no rule applies to questions 4 and 5, which have no follow-up field.
        if (data.getData().getGeneral4() != null) {
            if (data.getData().getGeneral4().equals("1")) {
                _switch_general_4.setChecked(true);
                _switch_general_4.setText(getResources().getString(R.string.yes));
                q4 = 1;
            } else {
                _switch_general_4.setText(getResources().getString(R.string.no));
                _switch_general_4.setChecked(false);
                q4 = 0;
            }
        }

        if (data.getData().getGeneral5() != null) {
            if (data.getData().getGeneral5().equals("1")) {
                _switch_general_5.setChecked(true);
                _switch_general_5.setText(getResources().getString(R.string.yes));
                q5 = 1;
            } else {
                _switch_general_5.setText(getResources().getString(R.string.no));
                _switch_general_5.setChecked(false);
                q5 = 0;
            }
        }

        // Questions 6 to 11 each restore their switch, follow-up visibility and flag from the "a"
        // value, then their follow-up text from the "b" value.
        if (data.getData().getGeneral6a() != null) {
            if (data.getData().getGeneral6a().equals("1")) {
                _switch_general_6.setChecked(true);
                _switch_general_6.setText(getResources().getString(R.string.yes));
                _question_general_6.setVisibility(View.VISIBLE);
                q6a = 1;
            } else {
                _switch_general_6.setChecked(false);
                _switch_general_6.setText(getResources().getString(R.string.no));
                _question_general_6.setVisibility(View.GONE);
                q6a = 0;
            }
        }
        if (data.getData().getGeneral6b() != null) {
            _question_general_6.setText(data.getData().getGeneral6b());
        }

        if (data.getData().getGeneral7a() != null) {
            if (data.getData().getGeneral7a().equals("1")) {
                _switch_general_7.setChecked(true);
                _switch_general_7.setText(getResources().getString(R.string.yes));
                _question_general_7.setVisibility(View.VISIBLE);
                q7a = 1;
            } else {
                _switch_general_7.setChecked(false);
                _switch_general_7.setText(getResources().getString(R.string.no));
                _question_general_7.setVisibility(View.GONE);
                q7a = 0;
            }
        }
        if (data.getData().getGeneral7b() != null) {
            _question_general_7.setText(data.getData().getGeneral7b());
        }

        if (data.getData().getGeneral8a() != null) {
            if (data.getData().getGeneral8a().equals("1")) {
                _switch_general_8.setChecked(true);
                _switch_general_8.setText(getResources().getString(R.string.yes));
                _question_general_8.setVisibility(View.VISIBLE);
                q8a = 1;
            } else {
                _switch_general_8.setChecked(false);
                _switch_general_8.setText(getResources().getString(R.string.no));
                _question_general_8.setVisibility(View.GONE);
                q8a = 0;
            }
        }
        if (data.getData().getGeneral8b() != null) {
            _question_general_8.setText(data.getData().getGeneral8b());
        }

        if (data.getData().getGeneral9a() != null) {
            if (data.getData().getGeneral9a().equals("1")) {
                _switch_general_9.setChecked(true);
                _switch_general_9.setText(getResources().getString(R.string.yes));
                _question_general_9.setVisibility(View.VISIBLE);
                q9a = 1;
            } else {
                _switch_general_9.setChecked(false);
                _switch_general_9.setText(getResources().getString(R.string.no));
                _question_general_9.setVisibility(View.GONE);
                q9a = 0;
            }
        }
        if (data.getData().getGeneral9b() != null) {
            _question_general_9.setText(data.getData().getGeneral9b());
        }

        if (data.getData().getGeneral10a() != null) {
            if (data.getData().getGeneral10a().equals("1")) {
                _switch_general_10.setChecked(true);
                _switch_general_10.setText(getResources().getString(R.string.yes));
                _question_general_10.setVisibility(View.VISIBLE);
                q10a = 1;
            } else {
                _switch_general_10.setChecked(false);
                _switch_general_10.setText(getResources().getString(R.string.no));
                _question_general_10.setVisibility(View.GONE);
                q10a = 0;
            }
        }
        if (data.getData().getGeneral10b() != null) {
            _question_general_10.setText(data.getData().getGeneral10b());
        }

        if (data.getData().getGeneral11a() != null) {
            if (data.getData().getGeneral11a().equals("1")) {
                _switch_general_11.setChecked(true);
                _switch_general_11.setText(getResources().getString(R.string.yes));
                _question_general_11.setVisibility(View.VISIBLE);
                q11a = 1;
            } else {
                _switch_general_11.setChecked(false);
                _switch_general_11.setText(getResources().getString(R.string.no));
                _question_general_11.setVisibility(View.GONE);
                q11a = 0;
            }
        }
        if (data.getData().getGeneral11b() != null) {
            _question_general_11.setText(data.getData().getGeneral11b());
        }

        // Set only after every widget has been filled, so the programmatic changes above could not
        // trigger sends.
        fullyLoaded = true;
    }

    /**
     * Concatenating with "" turns a null message into the text "null" instead of passing null to
     * the snackbar.
     */
    @Override
    public void invalidData(String message) {
        Utils.SHOW_SNACKBAR(context, message + "");
    }

    /**
     * The dialog cannot be dismissed by the user; only hideProgress closes it.
     */
    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Safe to call when the dialog was never shown or has already been dismissed.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Errors and connection failures are shown as snackbars, the same way as invalidData.
        Utils.SHOW_SNACKBAR(context, errorMessage + "");
    }

    @Override
    public void noInternetConnection(String msg) {
        Utils.SHOW_SNACKBAR(context, msg + "");
    }

    //Background activity calls
    @Override
    public void onBackPressed() {
        // Sends the focused field before the default back handling closes the screen.
        sendUpdate();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen also flushes the focused field, so the same value can be sent more
        // than once as back, pause and stop run in turn.
        sendUpdate();
    }

    @Override
    public void onStop() {
        super.onStop();

        sendUpdate();
    }

    /**
     * Runs only after loading and while some view has focus, and only TextView instances
     * (including the EditText fields) are sent. A field tagged "birthdate" goes under
     * "client_bio", a field tagged "phone" under "user", and any other tag under "parq". A value
     * restored from the server and never touched is simply sent again unchanged.
     */
    private void sendUpdate() {
        if (fullyLoaded && getCurrentFocus() != null) {
            // Looks the view up by the focused view's id, which returns the first view in the
            // layout carrying that id.
            View selectedField = findViewById(getCurrentFocus().getId());
            if (selectedField instanceof TextView) {
                if (selectedField.getTag().equals("birthdate")) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, getCurrentFocus().getTag().toString(), String.valueOf(((TextView) selectedField).getText().toString().trim()), "client_bio");
                } else if (selectedField.getTag().equals("phone")) {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, getCurrentFocus().getTag().toString(), String.valueOf(((TextView) selectedField).getText().toString().trim()), "user");
                } else {
                    parqDataPresenter.sendPARQDataField(user, context, client_id, getCurrentFocus().getTag().toString(), String.valueOf(((TextView) selectedField).getText().toString().trim()), "parq");
                }
            }
        }
    }
}
