/*
 * Shows saved liked idioms as swipeable rows, each with a pull-out delete button. Deleting removes
 * the idiom from the Realm database as well as from the shown list. The adapter opens its own
 * default Realm when it is created and uses it both to delete and to count the stored
 * LikeIdiomBean records. Tapping a row's text opens DetailActivity for that idiom. After a delete
 * the list is updated, and the SwipeDeleteListener is told whether any liked idioms are left in
 * the database.
 */
package com.teldatro.hslu.ev5.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.base.BaseFragment;
import com.teldatro.hslu.ev5.bean.LikeIdiomBean;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MySwipeAdapter extends RecyclerSwipeAdapter<MySwipeAdapter.SwipeViewHolder> {

    public Context context;
    public ArrayList<String> idioms;
    /**
     * Realm instances are bound to the thread that opened them, so this adapter must be created on
     * the thread that runs its click handlers.
     */
    public Realm realm = Realm.getDefaultInstance();
    public SwipeDeleteListener listener;

    public MySwipeAdapter(Context context, ArrayList<String> idioms, SwipeDeleteListener listener) {
        this.context = context;
        this.idioms = idioms;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return idioms.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row returns the same id, which the swipe library uses to find the SwipeLayout
        // inside each row.
        return R.id.swipe;
    }

    @Override
    public SwipeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.like_list_item, viewGroup, false);
        return new SwipeViewHolder(view);
    }

    public void setIdioms(ArrayList<String> idioms) {
        // Only swaps the list reference. No refresh is triggered here, so the caller has to notify
        // the adapter.
        this.idioms = idioms;
    }

    // --------------------------- override ------------------------------//
    @Override
    public void onBindViewHolder(SwipeViewHolder swipeHolder, final int position) {
        swipeHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        swipeHolder.idiomView.setText(idioms.get(position));
        swipeHolder.idiomView.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        swipeHolder.idiomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseFragment.isFastClick()) {return;}
                TextView tv = (TextView) v;
                Intent intent = new Intent(context, DetailActivity.class);
                // The text is stored as a CharSequence extra under the key "idiom".
                intent.putExtra("idiom", tv.getText());
                context.startActivity(intent);
            }
        });
        swipeHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseFragment.isFastClick()) {return;}
                // The steps run in order: first the database rows, then the in-memory entry, then
                // the full refresh. hasItems comes from a fresh database query, not from idioms,
                // so it reflects what is actually stored.
                String idiom = idioms.get(position);
                removeLikeIdiom(idiom);
                idioms.remove(position);
                notifyDataSetChanged();
                boolean hasItems = queryLikeIdioms().size() > 0;
                listener.onHasItemsChanged(hasItems);
            }
        });

    }

    // ---------------------------- internal class ---------------------------------------- //
    public static class SwipeViewHolder extends RecyclerView.ViewHolder {

        public SwipeLayout swipeLayout;
        public TextView idiomView;
        public Button deleteButton;

        public SwipeViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe);
            idiomView = itemView.findViewById(R.id.tv_like_idiom);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
    public interface SwipeDeleteListener {
        void onHasItemsChanged(boolean hasItems);
    }


    // ----------------------------  database operations ----------------------------------//
    /**
     * delete the specify idiom in database
     * @param idiom the idiom to delete
     */
    public final void removeLikeIdiom(String idiom) {
        // Matches every record whose idiom field equals the argument, so all duplicates of that
        // idiom are deleted in one transaction.
        final RealmResults result = realm.where(LikeIdiomBean.class)
                .equalTo("idiom", idiom).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                result.deleteAllFromRealm();
            }
        });
        ToastUtils.showShort("已删除");
    }


    /**
     * query the like idiom data
     * @return idioms
     */
    public final List<LikeIdiomBean> queryLikeIdioms() {
        RealmResults result = realm.where(LikeIdiomBean.class).findAll();
        // copyFromRealm returns detached copies. The list stays readable outside the Realm and
        // does not follow later database changes.
        return realm.copyFromRealm(result);
    }

}
