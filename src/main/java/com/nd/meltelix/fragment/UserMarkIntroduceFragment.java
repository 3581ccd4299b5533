/*
 * Shows details of one grade mark and a grid of users ranked for it. onCreateView inflates the
 * layout, wires the header's back button, stores the views in fields, attaches a UserListAdapter
 * to the grid, reads gradeid from the host intent and sends a signed grade/info request whose
 * MarkIntroduceHandler gets this fragment. loadGradeRank sends the grade/rank request for page 1
 * with a UserMarkListHandler. Because it reads gradeId, it must run after onCreateView has set
 * that field, or it sends 0.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.GradeInfoRequest;
import com.nd.meltelix.d.garden.GradeRankRequest;
import com.nd.meltelix.view.CommonHeadLM;

import org.json.JSONObject;

public class UserMarkIntroduceFragment extends BaseActivityFragment {

    /**
     * The view fields are set in onCreateView and are null before it runs.
     */
    ImageView    markImage;
    TextView     nameView;
    TextView     descView;
    TextView     conditionView;
    TextView     totalView;
    private GridView gridView;
    UserListAdapter adapter;

    ScrollView scrollView;

    /**
     * This is read from the host intent's gradeid extra and is 0 when the extra is absent; both
     * requests send it.
     */
    int gradeId;

    // Requests the first page of the ranking for the fragment's grade.
    static void loadGradeRank(UserMarkIntroduceFragment fragment) {
        GradeRankRequest request = new GradeRankRequest();
        JSONObject content = new JSONObject();
        try {
            // A failing put is only logged, and the request is still sent with the fields filled
            // so far.
            content.put("gradeid", fragment.gradeId);
            content.put("pagenum", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConvertJsonRequestParams params = RpcRequests.buildSignedParams("grade/rank", content);
        request.execute(fragment.activity, null, params, new UserMarkListHandler(fragment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View content = inflater.inflate(R.layout.fragment_user_mark_introduce, container, false);

        final CommonHeadLM head = (CommonHeadLM) content.findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new CloseClickListener(this));
        head.setTitleText("标志介绍");

        markImage = (ImageView) content.findViewById(R.id.usermark);
        nameView = (TextView) content.findViewById(R.id.name);
        descView = (TextView) content.findViewById(R.id.desc);
        conditionView = (TextView) content.findViewById(R.id.condition);
        totalView = (TextView) content.findViewById(R.id.total);
        gridView = (GridView) content.findViewById(R.id.gridview);
        // The adapter is attached before any request is sent, so the grid already has it when a
        // response arrives.
        adapter = new UserListAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setSelector(android.R.color.transparent);//不显示单个item选择
        scrollView = (ScrollView) content.findViewById(R.id.sv);

        Intent intent = activity.getIntent();
        // A missing extra yields grade 0, which is sent as it is.
        gradeId = intent.getIntExtra("gradeid", 0);
        // Failures while building or sending the info request are swallowed, and the inflated view
        // is still returned.
        try {
            JSONObject content1 = new JSONObject();
            content1.put("gradeid", gradeId);
            GradeInfoRequest request = new GradeInfoRequest();
            final ConvertJsonRequestParams params = RpcRequests.buildSignedParams("grade/info", content1);
            request.execute(activity, null, params, new MarkIntroduceHandler(this));
        }catch (Exception e){

        }

        return content;
    }
}
