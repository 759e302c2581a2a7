/*
 * Runnable that joins the chat group whose id is owner.host.keyword through the EaseMob group
 * manager. A failed join is only printed, so the code that starts this task gets no signal of it.
 */
package com.solteto.juyouche.activity;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

class GroupJoinTask implements Runnable
{
    final DataHandler owner;

    GroupJoinTask(DataHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        try
        {
            EMGroupManager.getInstance().joinGroup(owner.host.keyword);
        } catch (EaseMobException e)
        {
            e.printStackTrace();
        }
    }
}
