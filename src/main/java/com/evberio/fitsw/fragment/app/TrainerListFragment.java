/*
 * Shows the signed-in user's trainers in a RecyclerView and lets them be opened, added or deleted.
 * onCreateView binds the views, builds the progress dialog and the two presenters, then asks
 * TrainerList_Presenter for the list. The presenter answers through validDetailsList,
 * inValidDetails and the progress callbacks. Deleting a trainer, by swipe or by row click, is
 * confirmed in a dialog and then sent to deleteTrainer. The add button first asks
 * GetOkToAdd_Presenter whether another trainer may be added, and opens Trainer_Add_Edit_Dashboard
 * only from onValidLimit, with results returning through onActivityResult.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.Trainer_Add_Edit_Dashboard;
import com.evberio.fitsw.activity.Upgrade;
import com.evberio.fitsw.adapter.Trainer_Dashboard_Adapter;
import com.evberio.fitsw.listeners.List_Click_Listner;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.GetOkToAdd_Presenter;
import com.evberio.fitsw.presenters.IGetOkToAddPresenter;
import com.evberio.fitsw.presenters.ITrainerList_Presenter;
import com.evberio.fitsw.presenters.TrainerList_Presenter;
import com.evberio.fitsw.utils.PrefManger;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAdd_View;
import com.evberio.fitsw.view.ITrainerListFragmentView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import me.drakeet.materialdialog.MaterialDialog;

public class TrainerListFragment extends Fragment implements ITrainerListFragmentView, List_Click_Listner, IGetOkToAdd_View {

    /**
     * Request code used for every Trainer_Add_Edit_Dashboard launch; onActivityResult ignores
     * results that carry any other code.
     */
    public static  final int REQUEST_CODE_TRAINER_ACTIVITY=200;
    /**
     * Intent extra key under which the edit screen returns a new profile picture URL.
     */
    public static  final String EXTRA_UPDATED_PIC_URL="5626";
    /**
     * Opened on the app's package-named private preferences file, the same file set_layout_adapter
     * writes num_clients into.
     */
    SharedPreferences prefs;
    @InjectView(R.id.name_client_ll)   public LinearLayout name_client_ll;
    @InjectView(R.id.list_detail)
    public RecyclerView list_detail;
    @InjectView(R.id.empty)     public TextView list_empty;
    @InjectView(R.id.add)
    public FloatingActionButton add_btn;

    /**
     * Decides how inValidDetails reports a message: "get" shows it in the empty-list text, any
     * other value shows it as a snackbar.
     */
    String action="get";
    /**
     * Non-cancelable progress dialog built by Progress_dialog and shown or hidden by the
     * presenters through showProgress and hideProgress.
     */
    private SweetAlertDialog pDialog;
    private Context context;
    User user;

    ITrainerList_Presenter iTrainerListPresenter;
    IGetOkToAddPresenter okToAdd_presenter;

    TrainerDashboard trainerDashboard;

    /**
     * Passed to gotoNextActivity by onValidLimit, where the "Add" action ignores the item and
     * sends only the action string.
     */
    TrainerDashboard.TrainerDashboard_Detail trainerDashboardDetail;
    private Trainer_Dashboard_Adapter trainer_list_adapter;
    /**
     * Kept so the next call_for_delete can detach it before attaching a new one.
     */
    ItemTouchHelper itemTouchHelper;


    /**
     * Puts the user into the arguments Bundle under "user" for onCreate to read back; without
     * these arguments getArguments returns null and onCreate fails.
     */
    public static TrainerListFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user",user);

        TrainerListFragment fragment = new TrainerListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is the host activity, so every later use of context needs the fragment to be
        // attached.
        this.context = getActivity();
        user = getArguments().getParcelable("user");
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_dashboard_fragment, container, false);
        // Must run before init, which uses add_btn, and before name_client_ll is hidden, because
        // these fields are null until injection.
        ButterKnife.inject(this, rootView);
        // Built before the list request below so pDialog exists when the presenter calls
        // showProgress.
        Progress_dialog();
        iTrainerListPresenter = new TrainerList_Presenter(this,context);
        okToAdd_presenter=new GetOkToAdd_Presenter(this,context);
        init();

        // Replaces the user read from the arguments with the one stored by PrefManger; all
        // presenter calls after this use it.
        user = PrefManger.getInstance(context).getUser();
        // onResume also requests the list, so the first display sends two requests.
        get_data_from_server();
        name_client_ll.setVisibility(View.GONE);

        return rootView;
    }

    private void init() {
        add_btn.setImageDrawable( ContextCompat.getDrawable(getActivity(), R.drawable.fab_add));
        // The click does not open the add screen itself; it asks the presenter to check the
        // "trainer" limit, which answers through onValidLimit or onInvalidLimit.
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okToAdd_presenter.getOkToAdd(user,"trainer");
            }
        });
    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context,R.color.app_base_color));
        pDialog.setTitleText("Please Wait ...");
        pDialog.setCancelable(false);
    }

    private void get_data_from_server() {
        iTrainerListPresenter.listTrainerDetail(user);
    }

    /**
     * Each successful load replaces the dashboard and rebuilds the adapter, layout manager and
     * swipe helper from scratch.
     */
    @Override
    public void validDetailsList(TrainerDashboard trainer_dashboard_detail) {
        trainerDashboard=trainer_dashboard_detail;
        set_layout_adapter();
    }

    private void set_layout_adapter() {

        trainer_list_adapter = new Trainer_Dashboard_Adapter(this, context, trainerDashboard);
        list_detail.setLayoutManager(new LinearLayoutManager(context));
        list_detail.setAdapter(trainer_list_adapter);
        call_for_delete(list_detail, trainerDashboard, trainer_list_adapter);
        // Stores the adapter's item count under num_clients; it is rewritten on every rebuild,
        // including the one after a cancelled swipe.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt("num_clients",trainer_list_adapter.getItemCount())
                .apply();

    }

    /**
     * The swipe callback reads the trainerDashboard and trainer_list_adapter fields when a swipe
     * happens, so it acts on whatever list is current at that moment.
     */
    private void call_for_delete(RecyclerView list_detail, final TrainerDashboard shownDashboard, final Trainer_Dashboard_Adapter trainer_dashboard_adapter) {
        // Detaching the old helper keeps two callbacks from handling the same swipe after a
        // rebuild.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            // Returning false rejects every drag move, so only left and right swipes are handled.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Trainer rows ask for confirmation before deletion; other rows are removed directly
                final int position = viewHolder.getAdapterPosition();
                if (trainer_list_adapter.getItemViewType(position) == 0) {
                    final MaterialDialog mMaterialDialog = new MaterialDialog(getActivity());
                    mMaterialDialog.setTitle(getActivity().getResources().getString(R.string.alert));
                    mMaterialDialog.setMessage(getActivity().getResources()
                            .getString(R.string.message_a));
                    mMaterialDialog.setPositiveButton(getActivity().getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The trainer id is read before remove so the server delete targets
                            // the swiped row. With 3 rows and position 3 the check fails and
                            // nothing is removed.
                            if (trainerDashboard.getData().size() > position) {
                                String  TrainerIDNumber = trainerDashboard.getData().get(position).getTrainerIDNumber();

                                trainerDashboard.getData().remove(position);
                                // notifyDataSetChanged redraws every row, which also clears the
                                // swiped-away view.
                                trainer_list_adapter.notifyDataSetChanged();
                                iTrainerListPresenter.deleteTrainer(user,TrainerIDNumber);
                                Utils.SHOW_SNACKBAR(context, getResources().getString(R.string.delete_trainer));
                            }
                            mMaterialDialog.dismiss();
                        }
                    });
                    mMaterialDialog.setNegativeButton(getActivity().getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rebuilding the adapter draws back the row that was swiped off
                            // screen, since ItemTouchHelper leaves it swiped until the adapter is
                            // refreshed.
                            set_layout_adapter();
                            mMaterialDialog.dismiss();
                        }
                    });
                    mMaterialDialog.show();
                } else {
                    if (trainerDashboard.getData().size() > position) {

                        // Rows with a non-zero view type are removed with no dialog and no server
                        // call, after the adapter's rate-us flag is switched off.
                        trainer_list_adapter.setShowRateUs(false);

                        trainerDashboard.getData().remove(position);
                        trainer_list_adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(list_detail);
    }

    @Override
    public void inValidDetails(String object) {
        // ""+object turns a null message into the text "null" instead of throwing.
        if(action.equals("get")){
            list_empty.setVisibility(View.VISIBLE);
            list_empty.setText(""+object);
        }else{
            Utils.SHOW_SNACKBAR(context, "" + object);
        }
    }

    /**
     * Reached when the add-limit check passes; opens the add screen with action "Add".
     */
    @Override
    public void onValidLimit(GetOkToAddData getOkToAddData) {
        gotoNextActivity(trainerDashboardDetail,"Add");
    }

    /**
     * Offers OK to dismiss, or Upgrade to open the Upgrade screen with the user parcel under
     * "user".
     */
    @Override
    public void onInvalidLimit(String object) {
        final MaterialDialog mMaterialDialog = new MaterialDialog(getActivity());
        mMaterialDialog.setTitle(getActivity().getResources().getString(R.string.alert));
        mMaterialDialog.setMessage(object);
        mMaterialDialog.setPositiveButton(getActivity().getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.setNegativeButton(getActivity().getResources().getString(R.string.upgrade), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
                Intent intent=new Intent(context, Upgrade.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("user", user);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mMaterialDialog.show();
    }

    /**
     * No null check; relies on Progress_dialog having run in onCreateView.
     */
    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Guarded for null and for a dialog that is not showing, so repeated calls do nothing
        // extra.
        if(pDialog !=null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(String object) {
        Utils.SHOW_SNACKBAR(context, ""+object);
    }

    @Override
    public void noInternetConnection(String object) {
        Utils.SHOW_SNACKBAR(context, ""+object);
    }

    @Override
    public void List_Click_Listner(ListDashboard.ListDashboard_Detail item, String type) {

    }

    /**
     * A "forward" click remembers the row in clickedTrainer for onActivityResult and opens it for
     * editing; any other type asks to delete that trainer's id.
     */
    @Override
    public void List_Click_Listner(TrainerDashboard.TrainerDashboard_Detail item, String type) {
        if(type.equals("forward")){
            clickedTrainer=item;
            gotoNextActivity(item,"listner");
        }
        else
            Alert_Dialog_For_Delete(item.getTrainerIDNumber());
    }

    /**
     * Unlike the swipe path, confirming here only asks the presenter to delete and leaves the
     * local list unchanged; touching outside dismisses the dialog.
     */
    private void Alert_Dialog_For_Delete(final String TrainerIDNumber) {
        final MaterialDialog mMaterialDialog = new MaterialDialog(context);
        mMaterialDialog.setTitle(getResources().getString(R.string.delete_title));
        mMaterialDialog.setMessage(getResources().getString(R.string.delete_msg));
        mMaterialDialog.setCanceledOnTouchOutside(true);
        mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTrainerListPresenter.deleteTrainer(user, TrainerIDNumber);
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();
    }

    /**
     * "listner" sends the row as the "trainer_detail" parcel together with the action; any other
     * action sends only the action string.
     */
    private void gotoNextActivity(TrainerDashboard.TrainerDashboard_Detail item, String action) {
        if (action.equals("listner")) {
            Intent intent = new Intent(context, Trainer_Add_Edit_Dashboard.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("trainer_detail", item);
            intent.putExtra("action",action);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_TRAINER_ACTIVITY);
        } else {
            Intent intent = new Intent(context, Trainer_Add_Edit_Dashboard.class);
            intent.putExtra("action",action);
            startActivityForResult(intent, REQUEST_CODE_TRAINER_ACTIVITY);
        }
    }


    /**
     * Row last opened through a "forward" click; onActivityResult writes the returned picture into
     * it.
     */
    private  TrainerDashboard.TrainerDashboard_Detail clickedTrainer;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_TRAINER_ACTIVITY) {
            if (resultCode == getActivity().RESULT_OK) {
                // Only a result with the picture extra is applied: the URL is set on
                // clickedTrainer and the adapter redrawn so the row shows it without a reload.
                if (data.hasExtra(EXTRA_UPDATED_PIC_URL)) {

                    String profile_pic = data.getStringExtra(EXTRA_UPDATED_PIC_URL);
                    clickedTrainer.setTrainerProfilePic(profile_pic);
                    trainer_list_adapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Runs on every return to the fragment, including after the edit screen closes, so the list is
     * requested from the server again.
     */
    @Override
    public void onResume() {
        super.onResume();
        get_data_from_server();
    }

}
