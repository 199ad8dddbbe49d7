/*
 * Shows one client's recorded values for a single assessment as a list, and lets the user edit,
 * delete or add entries. The data arrives in the launching intent as a ProgressData with four
 * index-aligned lists: value, date, stat id and note. setprogress_values copies these into the
 * activity's own lists, hands them to a new adapter and reattaches the swipe handler. An edit goes
 * through Row_Clicked, which stores the edited fields and row in shared fields that the next
 * setprogress_values pass writes into the progress lists; a delete goes through a confirm dialog
 * after a swipe. Both send the change to the Graph_Progress presenter, which is built with this
 * activity as its IGraphProgress_View.
 */
package com.evberio.fitsw.activity.progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.Progress_data_adapter;
import com.evberio.fitsw.listeners.Click_Assessment_Item;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.Graph_Progress;
import com.evberio.fitsw.presenters.iGraph_Progress;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphProgress_View;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * The adapter is given this activity, so row clicks arrive through Click_Assessment_Item, and the
 * edit dialog's date picker reports back through onDateSet.
 */
public class Progress_Data extends AppCompatActivity implements Click_Assessment_Item, IGraphProgress_View, DatePickerDialog.OnDateSetListener {

    /**
     * The edit dialog that is open now; Done and Cancel dismiss it through this field, so it is
     * replaced on each row click.
     */
    AlertDialog alertDialog;
    protected Context context;
    User user;
    @InjectView(R.id.name_title_enter)
    public TextView _Title_Name;
    @InjectView(R.id.back)
    public ImageView _Back_btn;
    @InjectView(R.id.add_assessment)
    public FloatingActionButton _Add;
    @InjectView(R.id.name_enter)
    public TextView _Client_Name;
    @InjectView(R.id.assessment_item_name)
    public TextView _Client_Progress;
    @InjectView(R.id.list_date_amount)
    public RecyclerView _RecyclerView_list;


    /**
     * These edit-dialog views are looked up again by init_item_view on every row click, so
     * onDateSet always writes into the dialog that is open now.
     */
    TextView tv_First_item,tv_Second_item;
    EditText et_First_item,et_Second_item,et_Note_progress;
    View _Date_view;
    TextView Done,Cancel;
    /**
     * The display lists stay index-aligned with each other and with the progress lists: index i in
     * each describes the same entry.
     */
    ArrayList<String> dates;
    ArrayList<String> amount;
    ArrayList<String> stat_Id;
    ArrayList<String> progressNotes;
    String Name_Client,Client_Id;
    /**
     * Taken from the intent; edits and deletes change its lists in place, so later rebuilds start
     * from the updated data.
     */
    GraphAssessment.ProgressData progress;
    Progress_data_adapter progress_data_adapter;
    iGraph_Progress graph_progress;

    private SweetAlertDialog pDialog;
    /**
     * Values from the last confirmed edit, applied by setprogress_values to the row at position.
     */
    String date_sent,value_sent,stat_id_sent,progressNotes_sent;
    /**
     * -1 means no edit yet, so every row is read from progress; the value is never reset, so each
     * later rebuild applies the *_sent values to that row again.
     */
    int position = -1;
    /**
     * Kept so the previous helper can be detached before a new one is attached on each rebuild.
     */
    ItemTouchHelper itemTouchHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_data);
        // Must follow setContentView, because the views are looked up in that layout, and must
        // precede init, which uses them.
        ButterKnife.inject(this);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);

        // Set before the presenter and the progress dialog are built, since both take it.
        this.context = this;
        graph_progress = new Graph_Progress(this, context);

        // Creates pDialog before anything can call showProgress.
        Progress_dialog();
        init();
        setCustomeFont();
    }

    private void init() {
        Intent intent = getIntent();
        // The same user, client id and client name are passed on to EnterAssessment by the add
        // button.
        user = intent.getParcelableExtra("user_detail");
        progress = intent.getParcelableExtra("progres");
        Name_Client =intent.getStringExtra("client_name");
        Client_Id =intent.getStringExtra("client_id");

        // Prefixing with an empty string turns a null extra into the text "null" instead of
        // passing null.
        _Title_Name.setText(""+getResources().getString(R.string.data_assessment));
        _Client_Name.setText(""+Name_Client);
        _Client_Progress.setText(""+progress.getAssessmentName());




        setprogress_values(progress);

        _Back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        _Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without waiting for a result, and onResume here only calls super.
                Intent enterAssessment = new Intent(context,EnterAssessment.class);
                Bundle b = new Bundle();
                b.putParcelable("user_detail",user);
                b.putString("client_id",Client_Id);
                b.putString("client_name",Name_Client);
                b.putString("from_activity","client");
                enterAssessment.putExtras(b);
                startActivity(enterAssessment);
            }
        });
    }

    /**
     * Rebuilds the four display lists from the progress lists, taking the row at position from the
     * *_sent fields, then replaces the adapter. Each value goes through Float, so a stored "70" is
     * shown as "70.0".
     */
    private void setprogress_values(GraphAssessment.ProgressData progress) {


        dates = new ArrayList<>();
        amount = new ArrayList<>();
        stat_Id = new ArrayList<>();
        progressNotes = new ArrayList<>();

        for (int i=0;i<progress.getProgressValue().size();i++){
            // Stays 0.0 if the edited text does not parse, so an edited value of "abc" is stored
            // and shown as "0.0".
            Float f =0.0f;
            String value ="";
            String date="";
            String stat="";
            String note = "";
            // The row just edited takes the values entered in the edit dialog
            if(position == i){
                value = value_sent;
                date=date_sent;
                stat=stat_id_sent;
                note=progressNotes_sent;
                try {
                   f = Float.parseFloat(value);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                // ... and keeps them, so that a later rebuild shows them too
                progress.getProgressValue().set(i, ""+f);
                progress.getDate().set(i, date);
                progress.getStatID().set(i, stat);
                progress.getProgressNotes().set(i, note);
            }else {
                // Rows other than the edited one are parsed without a catch, so a non-numeric
                // stored value throws NumberFormatException here.
                value = progress.getProgressValue().get(i);
                date=progress.getDate().get(i);
                stat=progress.getStatID().get(i);
                note=progress.getProgressNotes().get(i);
                f = Float.parseFloat(value);
            }
            // The empty-string prefix turns a null date, stat id or note into the text "null".
            amount.add(""+f);
            dates.add(""+date);
            stat_Id.add(""+stat);
            progressNotes.add(""+note);

        }

        setrecycler_view(amount,dates,stat_Id,progressNotes);

    }

    /**
     * Each call builds a new adapter and layout manager over the given lists, then reattaches
     * swipe handling through setlistner.
     */
    private void setrecycler_view(ArrayList<String> amount, ArrayList<String> dates, ArrayList<String> stat_Id, ArrayList<String> progressNotes) {

        progress_data_adapter = new Progress_data_adapter(this,context,amount,dates,stat_Id,progressNotes);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        _RecyclerView_list.setLayoutManager(mLayoutManager);
        _RecyclerView_list.setAdapter(progress_data_adapter);
        setlistner();
    }


    private void setCustomeFont() {
        Utils.FONTS(this,_Title_Name);
        Utils.FONTS(this,_Client_Name);
    }

    /**
     * A progress dialog that the user cannot cancel; showProgress and hideProgress show and
     * dismiss it.
     */
    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }

    private void setlistner() {

        //Remove swiped item from list and notify the RecyclerView
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            // These flags take the place of the constructor's LEFT-only swipe: rows can be swiped
            // either way. Up and down are allowed for drag, but long-press drag is off and onMove
            // returns false, so rows are never reordered.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            // The swiped row stays gone from view until one of the buttons rebuilds the adapter,
            // and both buttons do. Cancel brings the row back unchanged.
            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int i) {

                final MaterialDialog mMaterialDialog = new MaterialDialog(context);
                mMaterialDialog.setTitle(context.getResources().getString(R.string.alert));
                mMaterialDialog.setMessage(context.getResources().getString(R.string.message_a));
                mMaterialDialog.setPositiveButton(context.getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read when OK is pressed, from the holder's current adapter position.
                        int position = viewHolder.getAdapterPosition();

                        // The entry's values are captured before removal, because the presenter
                        // call below needs them.
                        String date = dates.get(position);
                        String value = amount.get(position);
                        String stat = stat_Id.get(position);
                        String note = progressNotes.get(position);

                        // Removing the same index from the display lists and from the progress
                        // lists keeps all eight lists aligned.
                        dates.remove(position);
                        amount.remove(position);
                        stat_Id.remove(position);
                        progressNotes.remove(position);
                        progress.getDate().remove(position);
                        progress.getProgressValue().remove(position);
                        progress.getStatID().remove(position);
                        progress.getProgressNotes().remove(position);

                        progress_data_adapter.notifyDataSetChanged();

                        Operation_on_data_from_server(date,value,stat,note,"delete");

                        // Replaces the adapter that was just notified, with a fresh one over the
                        // shortened lists.
                        setrecycler_view(amount,dates,stat_Id,progressNotes);

                        Utils.SHOW_SNACKBAR(context,getResources().getString(R.string.delete_p));

                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.setNegativeButton(context.getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setrecycler_view(amount,dates,stat_Id,progressNotes);
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.show();
            }
        };

        // Detaching the old helper means only one swipe handler is attached to the list at a time.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(_RecyclerView_list);
    }

    /**
     * Passes the entry together with the client, assessment name and id to the presenter; s is the
     * operation name, "edit" or "delete", and the final "1" is passed as it stands.
     */
    private void Operation_on_data_from_server(String date, String value, String stat, String progressNotes, String s) {

        graph_progress.update_item_from_graph(
                user,
                Client_Id,
                s,
                stat,
                progress.getAssessmentName(),
                progress.getAssessmentID(),
                date,
                value,
                progressNotes,
                "1");

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void Row_Clicked( final int rowPosition,final String date,String value, final String statId,String progressNotes) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogLayout = inflater.inflate(R.layout.custome_edit_progress, null);
        init_item_view(dialogLayout);
        //set views
        et_First_item.setText(""+date);
        et_Second_item.setText(""+value);
        et_Note_progress.setText(""+progressNotes);

        // Tapping the date field or the view beside it opens the date picker, set to the date now
        // in the field.
        et_First_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick_date_exist(et_First_item.getText().toString());
            }
        });
        _Date_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick_date_exist(et_First_item.getText().toString());
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogLayout);

        Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value goes to the presenter as typed, while the list stores it in Float
                // form, for example "70" is sent and "70.0" is shown.
                date_sent = et_First_item.getText().toString();
                value_sent = et_Second_item.getText().toString();
                stat_id_sent = statId;
                progressNotes_sent = et_Note_progress.getText().toString().trim();
                // Setting position before setprogress_values makes that rebuild write the new
                // values into the progress lists at rowPosition.
                position = rowPosition;
                progress_data_adapter.notifyDataSetChanged();

                Operation_on_data_from_server(date_sent,value_sent,stat_id_sent,progressNotes_sent,"edit");

                setprogress_values(progress);

                alertDialog.dismiss();
            }
        });
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the original date text, which a date pick may have changed, before
                // closing.
                et_First_item.setText(""+date);
                alertDialog.dismiss();
            }
        });

        // Assigned before the dialog is shown, so Done and Cancel can always dismiss it through
        // the field.
        alertDialog = builder.create();
        alertDialog.show();

        // When the value field gains focus, the dialog window is told to keep the soft keyboard
        // visible.
        et_Second_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
    }

    /**
     * The formatted text is expected to split on "/" into year, month and day. The month is
     * reduced by one because the picker counts months from zero: a month part of "03" becomes 2.
     */
    private void pick_date_exist(String s) {
        String date = Utils.getFormattedDate_set(s);
        String[] split = date.split("/");

        DatePickerDialog datePickerDialog=  DatePickerDialog.newInstance(this,
                Integer.parseInt(split[0]),
                Integer.parseInt(split[1])-1,
                Integer.parseInt(split[2]));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    private void init_item_view(View dialogLayout) {
        tv_First_item=(TextView)dialogLayout.findViewById(R.id.tv_five_item);
        tv_Second_item=(TextView)dialogLayout.findViewById(R.id.tv_six_item);
        et_First_item=(EditText)dialogLayout.findViewById(R.id.et_first_item);
        et_Second_item=(EditText)dialogLayout.findViewById(R.id.et_second_item);
        et_Note_progress=(EditText)dialogLayout.findViewById(R.id.et_note_progress);
        Done=(TextView)dialogLayout.findViewById(R.id.done_item);
        Cancel=(TextView)dialogLayout.findViewById(R.id.cancel_item);

        _Date_view=dialogLayout.findViewById(R.id.view);
    }

    @Override
    public void ValidAssessment_graph(GraphAssessment graphAssessment) {
        //Not implemented

    }

    @Override
    public void inValidData(String s) {
        Utils.SHOW_SNACKBAR(context,""+s);
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null and isShowing checks let this be called when the dialog was never shown or is
        // already gone.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String s) {
        Utils.SHOW_SNACKBAR(context,""+s);

    }

    @Override
    public void noInternetConnection(String s) {
        Utils.SHOW_SNACKBAR(context,""+s);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
        i1=i1+1;

        String i_1 = ""+i1;
        String i_2 = ""+i2;
        if(i1<10){
            i_1="0"+i1;
        }
        if(i2<10){
            i_2="0"+i2;
        }
        String txt = i+"/"+i_1+"/"+i_2;
        et_First_item.setText(Utils.getFormattedDatee(txt));
    }
}
