/*
 * On creation, borrows the ORMLite database helper, reads all BaseConfig rows, logs their count
 * and the first row's text, then releases the helper. It also fills the options menu.
 */
package com.garvevo.alfs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.garvevo.alfs.db.DataHelper;
import com.garvevo.alfs.db.po.BaseConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class MainActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper is reference-counted by OpenHelperManager, so each getHelper call must be
		// paired with releaseHelper, done in the finally block.
		DataHelper helper = OpenHelperManager.getHelper(this.getApplicationContext(),DataHelper.class);
		try {
			Dao<BaseConfig, Integer> configDao =  helper.getBaseConfigDao();
			List<BaseConfig> ls = configDao.queryForAll();
			CommonMethod.SystemOutLog("ls.size", ls.size());
			CommonMethod.SystemOutLog("ls.get(0)", ls.get(0).toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// Runs whether or not the query throws, so the helper count stays balanced.
			OpenHelperManager.releaseHelper();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
