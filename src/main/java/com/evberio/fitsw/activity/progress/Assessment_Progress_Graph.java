/*
 * Shows one line chart per measured assessment of a client, each with buttons to edit that
 * assessment's data or share the chart as an image. onCreate binds the views, builds the progress
 * dialog and reads the client from the intent, then creates the Graph_Progress presenter and asks
 * it for data; onResume asks again. Results come back through the IGraphProgress_View callbacks,
 * and ValidAssessment_graph rebuilds linearLayout from scratch each time. Sharing needs
 * write-storage permission; while it is missing, the tapped chart waits in lastClicked until
 * onRequestPermissionsResult reports a grant.
 */
package com.evberio.fitsw.activity.progress;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionButton;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.Graph_Progress;
import com.evberio.fitsw.presenters.iGraph_Progress;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphProgress_View;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

/*
 * This Activity is for showing graph according to measurement values
 * like weight we took
 * */

public class Assessment_Progress_Graph extends AppCompatActivity implements IGraphProgress_View {


    /**
     * Set to this activity in onCreate and used as the context for every view built at runtime in
     * populateData.
     */
    protected Context context;
    /**
     * Taken from the "user_detail" extra, sent with each fetch and forwarded to EnterAssessment
     * and Progress_Data.
     */
    User user;

    @InjectView(R.id.name_title_detail)
    public TextView _Title_Name;

    @InjectView(R.id.back)
    public ImageView _Back_btn;

    @InjectView(R.id.name_detail)
    public TextView _Client_Name;

    @InjectView(R.id.add_assessment)
    public FloatingActionButton _Add_Assessment;

    @InjectView(R.id.linearlayoutLL)
    public LinearLayout linearLayout;

    /**
     * Built once in Progress_dialog; showProgress and hideProgress only show or dismiss this
     * instance.
     */
    private SweetAlertDialog pDialog;
    String Name_Client;
    String Client_Id;
    /**
     * Chart whose Share was tapped before permission was granted, shared once the grant arrives.
     * It is never cleared, so a later grant reuses the last chart.
     */
    private LineChart lastClicked;

    /**
     * Request code matched in onRequestPermissionsResult to recognise this storage request.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE=22;
    /**
     * Checked through Utils.hasPermission before each share and requested when missing.
     */
    private String permission[]={Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Presenter that fetches the graph data and answers through the view callbacks below.
     */
    iGraph_Progress graph_progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_workout_detail);
        // Must follow setContentView, because the views are looked up in the layout it inflates.
        ButterKnife.inject(this);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(Assessment_Progress_Graph.this);
        context = Assessment_Progress_Graph.this;

        // The dialog is built before any fetch starts, because showProgress calls pDialog.show()
        // without a null check.
        Progress_dialog();

        init();

        setCustomeFont();

        // Created after init, so user and Client_Id are already read from the intent when
        // get_data_from_server sends them.
        graph_progress=new Graph_Progress(Assessment_Progress_Graph.this,context);
        get_data_from_server();
    }

    private void init()
    {
        Intent intent = getIntent();
        // The client identity arrives as extras; a missing "client_name" is shown as the text
        // "null" because of the string concatenation below.
        user = intent.getParcelableExtra("user_detail");
        Name_Client = intent.getStringExtra("client_name");
        Client_Id = intent.getStringExtra("client_id");
        String snack_message = intent.getStringExtra("snackbar");

        _Title_Name.setText(""+getResources().getString(R.string.assessment_graph));
        _Client_Name.setText(""+Name_Client);

        _Add_Assessment.setVisibility(View.VISIBLE);

        _Add_Assessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Opens EnterAssessment for the same client, marking the caller as "client"
                // through the "from_activity" extra.
                Intent intent = new Intent(context,EnterAssessment.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_detail", user);
                bundle.putString("client_id", Client_Id);
                bundle.putString("client_name", Name_Client);
                bundle.putString("from_activity", "client");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        _Back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // A snackbar appears only when the caller passed a non-empty message.
        if (snack_message != null && !snack_message.equals(""))
        {
            Utils.SHOW_SNACKBAR(Assessment_Progress_Graph.this, snack_message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches again whenever the screen returns to the front, for example after
        // EnterAssessment or Progress_Data closes, so newly entered values appear.
        get_data_from_server();
    }

    private void setCustomeFont()
    {
        Utils.FONTS(Assessment_Progress_Graph.this, _Title_Name);
        Utils.FONTS(Assessment_Progress_Graph.this, _Client_Name);
    }

    private void Progress_dialog()
    {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }

    private void get_data_from_server()
    {
        graph_progress.listDetailofgraph(user,Client_Id);
    }


    @Override
    public void ValidAssessment_graph(GraphAssessment graphAssessment)
    {
        populateData(graphAssessment);
    }


    /**
     * Builds, for each ProgressData in the result, a title, a row of Edit and Share buttons, then
     * a chart, added to linearLayout in that order.
     */
    private void populateData(final GraphAssessment graphAssessment)
    {
        //Populating Progress Data on particular Assessment Name

        try
        {
            // A null or empty data list takes the else branch and shows the no-data message
            // instead.
            if (null != graphAssessment.getData() && graphAssessment.getData().size() > 0)
            {
                // Removes charts from an earlier fetch so repeated calls, such as those from
                // onResume, do not stack duplicates.
                linearLayout.removeAllViewsInLayout();

                for (int t = 0; t < graphAssessment.getData().size(); t++)
                {
                    final LineChart lineChart = new LineChart(context);
                    // Each chart is full width and a fixed 700 pixels tall.
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, 700);
                    ll.setMargins(10,10,10,0);
                    lineChart.setLayoutParams(ll);
                    ArrayList<Entry> entries = new ArrayList<>();
                    ArrayList<String> labels = new ArrayList<String>();

                    // One point per progress value: the x index is the position k and the x label
                    // is the date at the same k, so getDate() must be at least as long as
                    // getProgressValue(). For example, values "70.5" and "69" with dates "a" and
                    // "b" give entries (70.5, 0) and (69, 1), labelled a and b.
                    for (int k = 0; k < graphAssessment.getData().get(t).getProgressValue().size(); k++)
                    {
                        String value = graphAssessment.getData().get(t).getProgressValue().get(k);
                        String date = graphAssessment.getData().get(t).getDate().get(k);

                        // A value that is not a number throws NumberFormatException, which the
                        // catch below handles; charts already added stay on screen.
                        Float itemFloat = Float.parseFloat(value);
                        entries.add(new Entry(itemFloat, k));

                        labels.add(""+date);
                    }

                    LineDataSet dataSet = new LineDataSet(entries, ""+graphAssessment.getData().get(t).getAssessmentName());

                    // The date labels become the x-axis labels; the data set's name is the
                    // assessment name shown in the legend.
                    LineData lineData = new LineData(labels, dataSet);
                    lineData.setValueTextSize(9f);
                    lineChart.setData(lineData);

                    lineChart.setDescription(graphAssessment.getData().get(t).getAssessmentName());
                    XAxis xAxis = lineChart.getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    lineChart.setDoubleTapToZoomEnabled(false);

                    Legend legend = lineChart.getLegend();
                    legend.setFormSize(10f);
                    legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
                    legend.setTextSize(16f);
                    legend.setTextColor(Color.BLACK);

                    final TextView _btn_Name = new TextView(context);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    param.setMargins(10, 10, 10, 10);
                    _btn_Name.setLayoutParams(param);
                    _btn_Name.setTextSize(16);
                    _btn_Name.setGravity(Gravity.CENTER_HORIZONTAL);
                    _btn_Name.setTextColor(ContextCompat.getColor(context, R.color.black));
                    _btn_Name.setText("" + graphAssessment.getData().get(t).getAssessmentName());
                    Utils.FONTS(context, _btn_Name);
                    linearLayout.addView(_btn_Name);


                    LinearLayout _innerlinearlayout = new LinearLayout(context);
                    _innerlinearlayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
                    _innerlinearlayout.setGravity(Gravity.CENTER);
                    linearLayout.addView(_innerlinearlayout);

                    final TextView _Edit = new TextView(context);
                    // Width 0 with weight 0.5 on each button splits the row evenly between Edit
                    // and Share.
                    LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                            0, LayoutParams.WRAP_CONTENT, 0.5f);
                    editParams.setMargins(20, 0, 10, 0);
                    _Edit.setLayoutParams(editParams);
                    _Edit.setPadding(15, 10, 15, 10);
                    _Edit.setTextSize(14);
                    _Edit.setGravity(Gravity.CENTER_HORIZONTAL);
                    _Edit.setTextColor(ContextCompat.getColor(context, R.color.white));
                    _Edit.setText(getResources().getString(R.string.edit_progress_table));
                    _Edit.setBackgroundResource(R.drawable.app_base_color_button);
                    Utils.FONTS(context, _Edit);
                    _innerlinearlayout.addView(_Edit);

                    final TextView _Share = new TextView(context);
                    LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(
                            0, LayoutParams.WRAP_CONTENT, 0.5f);
                    shareParams.setMargins(10, 0, 20, 0);
                    _Share.setLayoutParams(shareParams);
                    _Share.setPadding(15, 10, 15, 10);
                    _Share.setTextSize(14);
                    _Share.setGravity(Gravity.CENTER_HORIZONTAL);
                    _Share.setTextColor(ContextCompat.getColor(context, R.color.white));
                    _Share.setText(getResources().getString(R.string.share_chart));
                    _Share.setBackgroundResource(R.drawable.app_base_color_button);
                    Utils.FONTS(context, _Share);
                    _innerlinearlayout.addView(_Share);



                    linearLayout.addView(lineChart);

                    // Copy of the loop index that the Edit listener can capture, so each button
                    // opens its own row's ProgressData.
                    final int finalT = t;
                    _Edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            gotoNext_Activity(graphAssessment.getData().get(finalT));
                        }
                    });

                    _Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            // With permission the chart is shared at once; otherwise permission is
                            // requested and the chart is remembered for the result callback.
                            if (Utils.hasPermission(getApplicationContext(),permission))
                            {
                                shareGraph(lineChart);
                            }
                            else
                            {
                                ActivityCompat.requestPermissions(Assessment_Progress_Graph.this,permission,REQUEST_CODE_EXTERNAL_STORAGE);
                                lastClicked=lineChart;
                            }
                        }
                    });
                }
            }
            else
            {
                // No data: the only child becomes a centred message that fills the layout on a
                // white background.
                linearLayout.removeAllViewsInLayout();

                TextView _nodata_name = new TextView(this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                param.setMargins(0, 0, 0, 0);
                _nodata_name.setPadding(15, 5, 5, 15);
                _nodata_name.setLayoutParams(param);
                _nodata_name.setGravity(Gravity.CENTER);
                _nodata_name.setTextSize(18);
                _nodata_name.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
                _nodata_name.setText(""+ context.getResources().getString(R.string.no_progress_data));
                Utils.FONTS(context, _nodata_name);
                linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
                linearLayout.addView(_nodata_name);
            }

        }
        catch (Exception e)
        {
            // Any failure while building, such as a null result, mismatched list lengths or an
            // unparsable value, shows an error snackbar and is logged to Crashlytics instead of
            // crashing.
            onError(getResources().getString(R.string.graph_populate_error));
            Crashlytics.logException(e);
        }

    }

    private void shareGraph(LineChart chart)
    {
        // Renders the chart's current drawing into a bitmap.
        Bitmap b = chart.getChartBitmap();

        // insertImage saves the bitmap in the device's image store and returns its content URI as
        // a string, or null when saving fails.
        String path = MediaStore.Images.Media
                .insertImage(context.getContentResolver(), b,
                        getResources().getString(R.string.share_graph_file),null);
        if (path == null) {
            onError(getResources().getString(R.string.share_graph_error));
            return;
        }
        Uri imageUri = Uri.parse(path);

        // Sends the stored image through a chooser so the user picks the receiving app.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        startActivity(Intent.createChooser(shareIntent,"Share image using"));

    }

    @Override
    public void onRequestPermissionsResult
            (
                    int requestCode,
                    String permissions[],
                    int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_EXTERNAL_STORAGE: {

                // Each grant result sits at the same index as its permission. Only
                // WRITE_EXTERNAL_STORAGE is requested, so at most one share runs, and an
                // interrupted request with empty arrays does nothing.
                for (int k = 0; k < permissions.length; k++) {
                    // Iterate Each Permission While Requesting
                    String perms = permissions[k];
                    int rs = grantResults[k];

                    if (rs == PackageManager.PERMISSION_DENIED) {
                        // If Permission Denied
                        if (ActivityCompat.shouldShowRequestPermissionRationale
                                (Assessment_Progress_Graph.this, perms))
                        {
                            Utils.SHOW_SNACKBAR(Assessment_Progress_Graph.this, "Permission not granted");

                        }
                    } else if (rs == PackageManager.PERMISSION_GRANTED) {
                        // Guards a grant that arrives without a pending chart.
                        if (null != lastClicked)
                        {
                            shareGraph(lastClicked);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens Progress_Data with the tapped row's data under the "progres" key, plus the same client
     * extras.
     */
    private void gotoNext_Activity(GraphAssessment.ProgressData progress) {

        Intent intent = new Intent(context,Progress_Data.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putParcelable("progres", progress);
        bundle.putString("client_id", Client_Id);
        bundle.putString("client_name", Name_Client);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void inValidData(String message)
    {
        // The presenter's message is ignored; a fixed text is shown instead.
        Utils.SHOW_SNACKBAR(Assessment_Progress_Graph.this, "No data exist.");
    }

    @Override
    public void showProgress()
    {
        pDialog.show();
    }

    @Override
    public void hideProgress()
    {
        // Checks showing state first, because onDestroy calls this whether or not the dialog is
        // visible.
        if (null != pDialog && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onError(String errorMessage)
    {
        Utils.SHOW_SNACKBAR(Assessment_Progress_Graph.this, ""+errorMessage);
    }

    @Override
    public void noInternetConnection(String message)
    {
        Utils.SHOW_SNACKBAR(Assessment_Progress_Graph.this, ""+message);
    }

    @Override
    protected void onDestroy()
    {
        // Dismisses the dialog before the activity is torn down, so its window is not left
        // attached to a destroyed activity.
        hideProgress();
        super.onDestroy();
    }

}
