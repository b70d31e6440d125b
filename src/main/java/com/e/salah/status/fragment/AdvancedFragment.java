/*
 * Advanced configuration tab with four buttons: reload and reset go through
 * ConfigurationAct.confirmAndRun with codes 2 and 4, while backup and restore work with ".backup"
 * files in a directory on external storage. Backup asks for a file name and passes the new file to
 * ConfigurationAct.deviceControl.uploadFile; restore lists existing backups and passes the chosen
 * one to the same call. Each shows a toast for done or error, or for a name clash or missing file.
 */
package com.e.salah.status.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.e.salah.android.base.ActionDialog;
import com.e.salah.android.base.BaseApplication;
import com.e.salah.status.activity.ConfigurationAct;
import com.e.salah.status.adapter.FileAdapter;
import com.e.salah.ubntstatus.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.Callable;

public class AdvancedFragment extends ConfigFragment implements OnClickListener {
	private File backupDir;
	/**
	 * Position picked in the restore list, or -1 when none is picked.
	 */
	private int selectedBackup = -1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Clears the container, then inflates with it as parent so the layout is attached there;
		// the returned view comes from the base class.
		container.removeAllViews();
		final View view = inflater.inflate(R.layout.fragment_adnvanced, container);
		((Button) view.findViewById(R.id.btn_reload)).setOnClickListener(this);
		((Button) view.findViewById(R.id.btn_backup)).setOnClickListener(this);
		((Button) view.findViewById(R.id.btn_restore)).setOnClickListener(this);
		((Button) view.findViewById(R.id.btn_reset)).setOnClickListener(this);
		// Made on each view creation; mkdirs does nothing when the directory already exists.
		backupDir = new File(Environment.getExternalStorageDirectory(), "/UBNTstatus/backup/");
		backupDir.mkdirs();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reload:
				((ConfigurationAct)activity).confirmAndRun(R.string.reload, 2);
				break;
			case R.id.btn_backup:
				BaseApplication.sendEvent(tag, "onClick", "Backup");
				backup();
				break;
			case R.id.btn_restore:
				BaseApplication.sendEvent(tag, "onClick", "Restore");
				restore();
				break;
			case R.id.btn_reset:
				BaseApplication.sendEvent(tag, "onClick", "Reset");
				((ConfigurationAct)activity).confirmAndRun(R.string.reset, 4);
				break;
		}
	}
	
	/**
	 * Reuses the two-field dialog layout with its second label, field and checkbox hidden, leaving
	 * a single name field.
	 */
	private void backup() {
		ActionDialog dialog = new ActionDialog(activity, R.layout.dialog_with_2edittext_1checkbox, R.id.tv_dialog_title,
				R.id.tv_msg_dialog, R.id.btn_ok_dialog, R.id.btn_cancel_dialog);
		final EditText fileName = (EditText)dialog.findViewById(R.id.et1_dialog);
		((TextView)dialog.findViewById(R.id.tv1_dialog)).setText(R.string.file_namee);
		dialog.findViewById(R.id.tv2_dialog).setVisibility(View.GONE);
		dialog.findViewById(R.id.et2_dialog).setVisibility(View.GONE);
		dialog.findViewById(R.id.cb1_dialog).setVisibility(View.GONE);
		dialog.setTitleRes(R.string.backup)
		.setPositiveAction(new Callable<Void>() {
			@Override
			public Void call() {
				// A name of "daily" gives backupDir/daily.backup; an existing file is refused
				// rather than overwritten.
				File backupFile = new File(backupDir, fileName.getText().toString() + ".backup");
				if(backupFile.isFile())
					Toast.makeText(activity, R.string.file_already_exist, Toast.LENGTH_LONG).show();
				else
					if(ConfigurationAct.deviceControl.uploadFile(backupFile))
						Toast.makeText(activity, R.string.done, Toast.LENGTH_LONG).show();
					else
						Toast.makeText(activity, R.string.error, Toast.LENGTH_LONG).show();
				return null;
			}
		}).show();
	}
	
	private void restore() {
		// Reset so a choice from an earlier restore dialog cannot carry over.
		selectedBackup = -1;
		ActionDialog dialog = new ActionDialog(activity, R.layout.dialog_with_listview, R.id.tv_dialog_title);
		final ListView listView = (ListView)dialog.findViewById(R.id.lv_dialog);
		final String[] backups = backupDir.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {
				return filename.endsWith(".backup");
			}
		});
		// list() returns null when the directory cannot be read; then no adapter is set and OK
		// does nothing, since nothing can be picked.
		if(backups != null)
			listView.setAdapter(new FileAdapter(activity, R.layout.item_list_files, backups));
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping only records the choice; the file is used when OK is pressed.
				selectedBackup = position;
				listView.setSelection(position);
			}
		});
		dialog.setTitleRes(R.string.restore)
		.bindPositiveButton(R.id.btn_ok_dialog)
		.bindNegativeButton(R.id.btn_cancel_dialog)
		.setPositiveAction(new Callable<Void>() {
			@Override
			public Void call() {
				if (selectedBackup != -1) {
					// Listed names already carry the ".backup" extension
					File backupFile = new File(backupDir, backups[selectedBackup]);
					// Checked again at OK time, so a file removed after the list was shown gives a
					// not-found toast.
					if (backupFile.isFile())
						if (ConfigurationAct.deviceControl.uploadFile(backupFile))
							Toast.makeText(activity, R.string.done, Toast.LENGTH_LONG).show();
						else
							Toast.makeText(activity, R.string.error, Toast.LENGTH_LONG).show();
					else
						Toast.makeText(activity, R.string.file_not_found, Toast.LENGTH_LONG).show();
				}
				return null;
			}
		})
		.show();
		activity.fileList();
	}

	@Override
	public void refresh() {
		
	}
}
