/*
 * Callback interface that receives the list of contacts chosen once a contact selection finishes.
 */
package hczx.hospital.patient.app.openim;

import com.alibaba.mobileim.contact.IYWContact;

import java.util.List;

public interface ISelectContactListener {
	
	void onSelectCompleted(List<IYWContact> selectedList);
}
