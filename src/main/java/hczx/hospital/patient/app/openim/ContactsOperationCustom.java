/*
 * Contacts-operation advice that CustomHelper binds to the SDK's contacts pointcut; its only
 * override turns on online-status sync for every contact.
 */
package hczx.hospital.patient.app.openim;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMContactsOperation;

/**
 * 用于定制对通讯录的操作设置，如自定义所有人是否在线
 *
 */
public class ContactsOperationCustom extends IMContactsOperation {

	public ContactsOperationCustom(Pointcut pointcut) {
		super(pointcut);
	}

	/**
	 * 同步通讯录时返回所有人的在线状态
	 */
	@Override
	public boolean enableSyncContactOnlineStatus(final Fragment fragment, Context context) {
		// Returns true whatever fragment or context is passed, so online status is requested on
		// every contact sync.
		return true;
	}
}
