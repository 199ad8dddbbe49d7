/*
 * Shows a trainer's view of one client's assessment progress as a stack of line charts, one per
 * assessment. When the view is created and on every resume, the fragment asks
 * List_Dashboard_Presenter for the user's details. validDetailsList then reads the first client
 * entry, wires the add-assessment button and asks Graph_Progress for that client's graph data.
 * ValidAssessment_graph passes the result to populateData, which rebuilds linearLayout with a
 * title, a table/share button row and a chart for each assessment. Client_Id and Name_Client, set
 * by the details callback, are read later by the click handlers, and lastClicked carries a chart
 * across a storage permission request.
 */
package com.evberio.fitsw.fragment.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.progress.EnterAssessment;
import com.evberio.fitsw.activity.progress.Progress_Data;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.Graph_Progress;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.List_Dashboard_Presenter;
import com.evberio.fitsw.presenters.iGraph_Progress;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphProgress_View;
import com.evberio.fitsw.view.IListDashboardfragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing the progress charts of a client
 */
public class Progress_Fragment_Trainer extends Fragment implements IListDashboardfragmentView, IGraphProgress_View {


    /**
     * Container that populateData clears and refills with the per-assessment titles, buttons and
     * charts, or with the no-data message.
     */
    @InjectView(R.id.linearlayoutLL)
    public LinearLayout linearLayout;

    @InjectView(R.id.action_detail)
    public LinearLayout action_bar;

    @InjectView(R.id.name_title_detail)
    public TextView _Title_Name;

    @InjectView(R.id.back)
    public ImageView _Back_btn;

    /**
     * Filled with the client's display name once the details arrive.
     */
    @InjectView(R.id.name_detail)
    public TextView _Client_Name;

    /**
     * Made visible and given its click handler only in validDetailsList, so it has no handler
     * before a client id has been read.
     */
    @InjectView(R.id.add_assessment)
    public FloatingActionButton _Add_Assessment;

    /**
     * Created in onCreateView, which the lifecycle runs before onResume, so both calls to
     * get_data_from_server find it set.
     */
    IListDashboardPresenter listDashboardPresenter;

    /**
     * Replaced with a new presenter on every successful details response.
     */
    iGraph_Progress graph_progress;

    protected Context context;

    /**
     * Built once per view by Progress_dialog and then shown or hidden through showProgress and
     * hideProgress.
     */
    private SweetAlertDialog pDialog;
    /**
     * Null until validDetailsList runs; the add-assessment and progress-table handlers pass them
     * on as extras.
     */
    String Name_Client, Client_Id;
    /**
     * Set from the arguments in onCreate, then replaced in onCreateView by the user held by
     * PrefManger; that second value is the one the requests and extras use.
     */
    User user;

    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage request made by
     * the share buttons.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
    /**
     * Chart whose share button triggered the permission request; it is shared once the grant
     * arrives.
     */
    private LineChart lastClicked;
    /**
     * Compared in inValidDetails; while it equals "get", detail errors are not shown.
     */
    String action = "get";

    /**
     * Stores the user as a Parcelable argument under "user", so it survives the system recreating
     * the fragment and is read back in onCreate.
     */
    public static Progress_Fragment_Trainer newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        Progress_Fragment_Trainer fragment = new Progress_Fragment_Trainer();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method used for the initialization of variable and widget etc.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity serves as the context for the dialog, presenters, created views and
        // intents throughout.
        context = getActivity();
        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_show_workout_detail, container,false);
        // Views must be injected before the later steps, which touch action_bar and the other
        // bound fields.
        ButterKnife.inject(this, root);

        Progress_dialog();
        action_bar.setVisibility(View.GONE);
        listDashboardPresenter = new List_Dashboard_Presenter(this, context);
        user = PrefManger.getInstance(context).getUser();
        // Starts the chain of details, then graph data, then charts.
        get_data_from_server();

        return root;
    }


    /**
     * Method used for creating the dialog
     */
    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        // Not cancelable, so the back key cannot dismiss it while a request runs.
        pDialog.setCancelable(false);
    }

    /**
     * Checked before sharing a chart, since the chart image is written to the media store.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Method for getting the client details from server
     */
    private void get_data_from_server() {
        // Only the user varies between calls; the other five arguments are fixed.
        listDashboardPresenter.listDetailofUser(user, "0", "0", "", "0", "0");
    }

    @Override
    public void validDetailsList(ListDashboard listDashboard) {
        // Only the first entry of the response data is read, so the data list must hold at least
        // one element.
        Name_Client = listDashboard.getData().get(0).getClientDisplayName();
        Client_Id = listDashboard.getData().get(0).getClientIDNumber();

        // Concatenating with "" shows "null" instead of failing if the name is missing.
        _Client_Name.setText("" + Name_Client);
        _Add_Assessment.setVisibility(View.VISIBLE);
        // The listener reads Client_Id and Name_Client at click time, so it sends the values from
        // the most recent response.
        _Add_Assessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newActivity = new Intent(context, EnterAssessment.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_detail", user);
                bundle.putString("client_id", Client_Id);
                bundle.putString("client_name", Name_Client);
                bundle.putString("from_activity", "trainer");
                newActivity.putExtras(bundle);
                startActivity(newActivity);

            }
        });

        // A fresh graph presenter is created for each details response and asked for the graph of
        // the client just read.
        graph_progress = new Graph_Progress(this, context);
        Log.e(Utils.TAG,""+Client_Id);
        graph_progress.listDetailofgraph(user, Client_Id);
    }

    @Override
    public void inValidDetails(String message) {
        // Errors from the details request stay silent while action is "get", its starting value.
        if (!action.equals("get"))
            Utils.SHOW_SNACKBAR(context, "" + message);
    }

    @Override
    public void ValidAssessment_graph(GraphAssessment graphAssessment) {
        populateData(graphAssessment);
    }

    @Override
    public void inValidData(String message) {
        // The presenter's message is ignored and a fixed text is shown instead.
        Utils.SHOW_SNACKBAR(context, "No data exist.");
    }

    @Override
    public void showProgress() {
        // Activity.isDestroyed exists only from API 17, so older versions fall back to
        // isFinishing; in both cases the dialog is not shown for an activity that is going away,
        // where showing a window can throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity() == null || (getActivity() != null && getActivity().isDestroyed()))
                return;
        } else {
            if (getActivity() != null && getActivity().isFinishing())
                return;
        }
        // The isShowing check keeps repeated calls from showing it twice.
        if (pDialog != null && !pDialog.isShowing())
            pDialog.show();
    }

    @Override
    public void hideProgress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity() == null || (getActivity() != null && getActivity().isDestroyed()))
                return;
        } else {
            if (getActivity() != null && getActivity().isFinishing())
                return;
        }
        // Same lifecycle guard as showProgress; dismiss is skipped when the dialog is not showing.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onError(String message) {
        Utils.SHOW_SNACKBAR(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.SHOW_SNACKBAR(context, "" + message);
    }

    /**
     * Method used to show the graph data into view.
     */
    private void populateData(final GraphAssessment graphAssessment) {
        // Non-empty data builds one block per assessment; null or empty data falls through to the
        // no-progress message.
        if (graphAssessment.getData() != null && graphAssessment.getData().size() > 0) {
            // Clearing first keeps repeated loads, such as one on each resume, from stacking
            // duplicate charts.
            linearLayout.removeAllViewsInLayout();
            for (int i = 0; i < graphAssessment.getData().size(); i++) {
                final LineChart chart = new LineChart(context);
                // Each chart fills the width and is 700 pixels tall.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, 700);
                textParams.setMargins(10, 10, 10, 0);
                chart.setLayoutParams(textParams);

                List<Entry> valsComp1 = new ArrayList<Entry>();
                ArrayList<String> xaxisLabels = new ArrayList<String>();
                // Point j pairs progress value j with date j, so the date list must be at least as
                // long as the value list, and each value must parse as a float. For example,
                // values "70.5" and "72" with two dates give the entries (70.5, index 0) and (72,
                // index 1), each labelled on the x axis by its date.
                for (int j = 0; j < graphAssessment.getData().get(i).getProgressValue().size(); j++) {
                    String value = graphAssessment.getData().get(i).getProgressValue().get(j);
                    String date = graphAssessment.getData().get(i).getDate().get(j);
                    Float val = Float.parseFloat(value);
                    Entry c1e1 = new Entry(val, j);
                    valsComp1.add(c1e1);
                    xaxisLabels.add("" + date);
                }

                LineDataSet setComp1 = new LineDataSet(valsComp1, "" + graphAssessment.getData().get(i).getAssessmentName());

                // This LineData form takes the x labels as strings, one per entry index.
                LineData data = new LineData(xaxisLabels, setComp1);
                data.setValueTextSize(9f);
                chart.setData(data);
                chart.setDescription(graphAssessment.getData().get(i).getAssessmentName());
                XAxis xAxis = chart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                chart.setDoubleTapToZoomEnabled(false);

                Legend l = chart.getLegend();
                l.setFormSize(10f);
                l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
                l.setTextSize(16f);
                l.setTextColor(Color.BLACK);

                //text to display assessment name
                TextView Text = new TextView(context);
                LinearLayout.LayoutParams textParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textParams1.setMargins(10, 10, 10, 10);
                Text.setLayoutParams(textParams1);
                Text.setTextSize(16f);
                Text.setGravity(Gravity.CENTER_HORIZONTAL);
                Text.setTextColor(ContextCompat.getColor(context, R.color.black));
                Text.setText("" + graphAssessment.getData().get(i).getAssessmentName());
                Utils.FONTS(context, Text);
                // The order of the addView calls fixes the layout of each block: the title, then
                // the button row, then the chart.
                linearLayout.addView(Text);
                // Container layout for buttons to watch progress table or share graph
                LinearLayout btnContainer = new LinearLayout(context);
                btnContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                btnContainer.setGravity(Gravity.CENTER);
                linearLayout.addView(btnContainer);

                //Button to watch progress table
                final TextView progress_table = new TextView(context);
                // Zero width with weight 0.5 on both buttons splits the row evenly between them.
                LinearLayout.LayoutParams progress_table_param = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
                progress_table_param.setMargins(20, 0, 10, 0);
                progress_table.setLayoutParams(progress_table_param);
                progress_table.setPadding(15, 10, 15, 10);
                progress_table.setTextSize(14f);
                progress_table.setGravity(Gravity.CENTER_HORIZONTAL);
                progress_table.setTextColor(ContextCompat.getColor(context, R.color.white));
                progress_table.setText(context.getResources().getString(R.string.edit_progress_table));
                progress_table.setBackgroundResource(R.drawable.app_base_color_button);
                Utils.FONTS(context, progress_table);
                btnContainer.addView(progress_table);

                //Button to share graph
                final TextView share_graph = new TextView(context);
                LinearLayout.LayoutParams share_graph_param = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
                share_graph_param.setMargins(10, 0, 20, 0);
                share_graph.setLayoutParams(share_graph_param);
                share_graph.setPadding(15, 10, 15, 10);
                share_graph.setTextSize(14f);
                share_graph.setGravity(Gravity.CENTER_HORIZONTAL);
                share_graph.setTextColor(ContextCompat.getColor(context, R.color.white));
                share_graph.setText(context.getResources().getString(R.string.share_chart));
                share_graph.setBackgroundResource(R.drawable.app_base_color_button);
                Utils.FONTS(context, share_graph);
                btnContainer.addView(share_graph);

                // The chart goes below its title and buttons.
                linearLayout.addView(chart);

                // Copy of i for the anonymous listener, which can capture only an effectively
                // final local; it selects this block's ProgressData at click time.
                final int finalI = i;
                progress_table.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoNext_Activity(graphAssessment.getData().get(finalI));
                    }
                });

                share_graph.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With storage permission the chart is shared at once. Otherwise
                        // permission is requested and the chart is kept in lastClicked so the
                        // grant handler can share it; only the chart clicked last is remembered.
                        if (Utils.hasPermission(getActivity(), permission)) {
                            shareGraph(chart);
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), permission, REQUEST_CODE_EXTERNAL_STORAGE);
                            lastClicked = chart;
                        }
                    }
                });
            }
        } else {
            // The fallback view is built from getActivity, so nothing is drawn once the fragment
            // is detached.
            if (getActivity() == null)
                return;
            // A single centred message fills the container on a white background.
            linearLayout.removeAllViewsInLayout();
            TextView Text = new TextView(getActivity());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            textParams.setMargins(0, 0, 0, 0);
            Text.setPadding(15, 5, 5, 15);
            Text.setLayoutParams(textParams);
            Text.setGravity(Gravity.CENTER);
            Text.setTextSize(18);
            Text.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_base_color));
            Text.setText(context.getResources().getString(R.string.no_progress_data));
            Utils.FONTS(context, Text);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
            linearLayout.addView(Text);
        }
    }

    private void shareGraph(LineChart chart) {
        // insertImage writes the bitmap to the media store and returns its content URI as a
        // string, or null when the insert fails, in which case an error is shown instead of
        // sharing.
        Bitmap bmpChart = chart.getChartBitmap();
        String pathofBmp = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmpChart,
                getResources().getString(R.string.share_graph_file), null);
        if (pathofBmp != null) {
            Uri bmpUri = Uri.parse(pathofBmp);
            // The image goes out as a stream extra behind a chooser, so the user picks the
            // receiving app.
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("image/jpeg");
            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(emailIntent, "Share image using"));
        } else {
            Utils.SHOW_SNACKBAR(context, "Error sharing graph");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request is handled, and the results are walked in pairs because
        // permissions and grantResults share indexes.
        if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                int grantResult = grantResults[index];
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    // The message appears only when the system would show a rationale; after a
                    // permanent denial this returns false and the denial stays silent.
                    boolean shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                    if (shouldRequest) {
                        Utils.SHOW_SNACKBAR(context, "Permission not granted");
                    }
                } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    // A grant shares the chart remembered from the click, if there is one.
                    if (lastClicked != null)
                        shareGraph(lastClicked);
                }
            }
        }
    }

    /**
     * Method used to open the detail activity which is showing the progress table of client.
     */
    private void gotoNext_Activity(GraphAssessment.ProgressData progr) {
        // Opens Progress_Data with the user, the clicked assessment's progress data and the client
        // id and name from the latest details response.
        Intent newActivity = new Intent(context, Progress_Data.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putParcelable("progres", progr);
        bundle.putString("client_id", Client_Id);
        bundle.putString("client_name", Name_Client);
        newActivity.putExtras(bundle);
        startActivity(newActivity);


    }

    @Override
    public void onResume() {
        // Reloads everything whenever the fragment resumes, so an assessment added in
        // EnterAssessment shows up on return; on first display this follows the load already
        // started in onCreateView.
        super.onResume();
        get_data_from_server();
    }

}
