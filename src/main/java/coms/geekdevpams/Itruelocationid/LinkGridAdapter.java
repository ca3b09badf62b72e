/*
 * The home screen's links to other apps. AppInfo holds each app's name, package and icon address.
 * LinkGridAdapter inflates the given layout with a tagged holder and loads each icon through the
 * activity's imageLoader. LinkItemClickListener opens the store page of the tapped app's package.
 * The two tasks call the activity's loaders on a worker thread, then show the lists they filled on
 * the main thread. The exit dialog's classes are subclasses that reuse all of this.
 */
package coms.geekdevpams.Itruelocationid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/** One app of the other-apps links: its name, store package and icon address. */
class AppInfo {
	/**
	 * Static, so every caller shares one saved list until another is saved.
	 */
	static ArrayList savedList;
	private String appName, pkgName, appIcon;

	/** Keeps the last list saved. */
	static void saveList(ArrayList list) {
		savedList = list;
	}

	String getAppName() {
		return appName;
	}

	void setAppName(String appName) {
		this.appName = appName;
	}

	String getPkgName() {
		return pkgName;
	}

	void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	String getAppIcon() {
		return appIcon;
	}

	void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}
}

/** A view per app from the given layout: its name, and its icon through the home's image loader. */
class LinkGridAdapter extends ArrayAdapter<AppInfo> {
	final Rider_HomeActivity activity;
	final int layout;

	/**
	 * The list is raw; its items must be AppInfo because getView and LinkItemClickListener both
	 * cast them.
	 */
	LinkGridAdapter(Rider_HomeActivity activity, Context context, int layout, ArrayList list) {
		super(context, layout, list);
		this.activity = activity;
		this.layout = layout;
	}

	/**
	 * Hook that lets ExitLinkAdapter supply its own holder type.
	 */
	LinkItemHolder newHolder(View view) {
		return new LinkItemHolder(view);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Only new views are inflated and tagged; a recycled view already carries its holder.
		// attachToRoot is false because the list attaches the view itself.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
			view.setTag(newHolder(view));
		}
		LinkItemHolder holder = (LinkItemHolder) view.getTag();
		holder.name.setText(getItem(position).getAppName());
		// Runs for recycled views too, so the icon is rebound to the new position.
		activity.imageLoader.displayImage(getItem(position).getAppIcon(), holder.icon, activity.displayOptions);
		return view;
	}
}

class ExitLinkAdapter extends LinkGridAdapter {

	ExitLinkAdapter(Rider_HomeActivity activity, Context context, int layout, ArrayList list) {
		super(activity, context, layout, list);
	}

	@Override
	LinkItemHolder newHolder(View view) {
		return new ExitItemHolder(view);
	}
}

class LinkItemHolder {
	final TextView name;
	final ImageView icon;

	LinkItemHolder(View view) {
		name = (TextView) view.findViewById(R.id.link_name);
		icon = (ImageView) view.findViewById(R.id.link_icon);
	}
}

class ExitItemHolder extends LinkItemHolder {
	ExitItemHolder(View view) {
		super(view);
	}
}

/** A tap on a linked app opens its store page. */
class LinkItemClickListener implements AdapterView.OnItemClickListener {
	final Activity activity;
	final ArrayList list;

	LinkItemClickListener(Rider_HomeActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}

	static void openStore(Activity activity, String packageName) {
		// A market: URI, which the system resolves to a store app's details page for the package.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes this listener's own list, so it must be the same list, in the same
		// order, as the adapter's.
		openStore(activity, ((AppInfo) list.get(position)).getPkgName());
	}
}

class ExitLinkItemClickListener extends LinkItemClickListener {
	ExitLinkItemClickListener(Rider_HomeActivity activity, ArrayList list) {
		super(activity, list);
	}
}

/** Loads the bottom links off the main thread, then shows them. */
class StaticDataTask extends AsyncTask<Void, Void, Void> {
	final Rider_HomeActivity activity;

	StaticDataTask(Rider_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs on a worker thread, so the loader must not touch views; onPostExecute then shows
		// the staticApps field that this call filled.
		activity.loadStaticApps();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.showBottomLinks(activity.staticApps);
	}
}

/** Loads the exit dialog's links off the main thread, then shows them. */
class ExitDataTask extends StaticDataTask {

	ExitDataTask(Rider_HomeActivity activity) {
		super(activity);
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Overrides both steps, so the exit task loads and shows exitApps instead.
		activity.loadExitApps();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.showExitLinks(activity.exitApps);
	}
}
