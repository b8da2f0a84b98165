/*
 * Long-click listener that forwards to a static AccountHeaderView method chosen by type code and
 * returns that method's result as the consumed flag. Type 0 uses b, and every other value uses c.
 */
package drawer.header;

import android.view.View;

import com.mikepenz.materialdrawer.widget.AccountHeaderView;

public final class AccountHeaderLongClickListener implements View.OnLongClickListener {
    public final int type;

    public AccountHeaderLongClickListener(AccountHeaderView headerView, int type)
    {
        this.type = type;
        this.headerView = headerView;
    }

    public final AccountHeaderView headerView;

    @Override
    public final boolean onLongClick(View view)
    {
        switch(type)
        {
            case 0: return AccountHeaderView.b(headerView, view);
            default: return AccountHeaderView.c(headerView, view);
        }
    }
}
