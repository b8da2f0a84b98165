/*
 * Click listener that forwards each click, with the clicked view, to a static AccountHeaderView
 * method chosen by the type code given at construction. Type 0 goes to f, type 1 goes to d, and
 * any other value goes to g.
 */
package drawer.header;

import android.view.View;

import com.mikepenz.materialdrawer.widget.AccountHeaderView;

public final class AccountHeaderClickListener implements View.OnClickListener {
    public final int type;

    public AccountHeaderClickListener(AccountHeaderView headerView, int type)
    {
        this.type = type;
        this.headerView = headerView;
    }

    public final AccountHeaderView headerView;

    @Override
    public final void onClick(View view)
    {
        switch(type)
        {
            case 0: AccountHeaderView.f(headerView, view);
            break;
            case 1: AccountHeaderView.d(headerView, view);
            break;
            default: AccountHeaderView.g(headerView, view);
            break;
        }
    }
}
