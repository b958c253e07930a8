/*
 * Shows ChatContactInfo rows in a list, each with an avatar, a name and an optional group header
 * taken from getType, and adds a section index and a name-prefix filter. The contacts list is the
 * same object handed to ArrayAdapter, so the filter rewrites the displayed rows in place.
 * allContacts keeps a full snapshot that is used to restore or widen results. getSections builds
 * the maps that getPositionForSection and getSectionForPosition read, so it has to run before
 * them.
 */
package com.quatelio.friend_module.ui.view.contact;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.StringUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.model.chat.ChatContactInfo;

import java.util.ArrayList;
import java.util.List;

public class EaseContactAdapter extends ArrayAdapter implements SectionIndexer {

    private static final String TAG = "ContactAdapter";
    /**
     * The same list object that ArrayAdapter displays; publishResults clears and refills it.
     */
    List<ChatContactInfo> contacts;
    protected int nameTextColor;
    protected int nameTextSize;
    protected int headerTextColor;
    protected Drawable headerBackground;
    /**
     * Maps a section index to a row position, and sectionIndexes maps a row position to a section
     * index; only getSections fills either map.
     */
    private SparseIntArray sectionPositions;
    private SparseIntArray sectionIndexes;
    private LayoutInflater inflater;
    private int itemLayout;
    private MyFilter filter;
    List<String> sectionHeaders;
    /**
     * True only while publishResults notifies, so the filtered rows are not copied into
     * allContacts.
     */
    private boolean suppressNotify;
    /**
     * Full unfiltered copy of contacts, refreshed by notifyDataSetChanged unless suppressNotify is
     * set.
     */
    List<ChatContactInfo> allContacts;

    public EaseContactAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        itemLayout = resource;
        contacts = objects;
        allContacts = new ArrayList<>();
        // The snapshot is taken at construction so that an empty filter prefix can bring back
        // every row.
        allContacts.addAll(contacts);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ViewHolder();

            if (itemLayout == 0) {
                view = inflater.inflate(R.layout.friend_row_contact, parent, false);
            } else {
                // A caller-given layout is inflated with no parent, so the layout params of its
                // root are not applied.
                view = inflater.inflate(itemLayout, null);
            }

            holder.avatar = (EaseImageView) view.findViewById(R.id.avatar);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.header = (TextView) view.findViewById(R.id.header);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        ChatContactInfo user = getContact(position);

        if (user == null) {
            Log.d(TAG, "" + position);
        }

        String username = user.realName;
        String header = user.getType();
        // 获取当前position的header
        if (position != 0 && (header == null || header.equals(getContact(position - 1).getType()))) {
            holder.header.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(header)) {
                holder.header.setVisibility(View.GONE);
            } else {
                holder.header.setVisibility(View.VISIBLE);
                holder.header.setText(header);
            }
        }

        // 设置控件状态
        holder.name.setText(StringUtils.isEmpty(username) ? "" : username);
        ImageLoader.with(getContext()).asDrawable().load(user.avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ease_default_avatar)
                .into(holder.avatar);

        // A zero colour or size, or a null background, means unset and leaves the layout's own
        // styling; the size is applied in pixels.
        if (nameTextColor != 0) {
            holder.name.setTextColor(nameTextColor);
        }
        if (nameTextSize != 0) {
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        }

        if (headerBackground != null) {
            holder.header.setBackgroundDrawable(headerBackground);
        }
        if (headerTextColor != 0) {
            holder.header.setTextColor(headerTextColor);
        }

        return view;
    }

    /**
     * get contact object at position
     */
    public ChatContactInfo getContact(int position) {
        return (ChatContactInfo) super.getItem(position);
    }

    private static class ViewHolder {
        TextView header;
        EaseImageView avatar;
        TextView name;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public int getPositionForSection(int section) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown section maps to row 0.
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionIndexes.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public Object[] getSections() {
        sectionPositions = new SparseIntArray();
        sectionIndexes = new SparseIntArray();

        int count = getCount();

        sectionHeaders = new ArrayList<>();
        sectionHeaders.add(getContext().getString(R.string.search_header));
        // Section 0 is the search header at position 0, ahead of every contact section.
        sectionPositions.put(0, 0);
        sectionIndexes.put(0, 0);

        for (int i = 0; i < count; i++) {
            String header = getContact(i).getType();
            // A new section starts whenever a row's type differs from the last header, and its
            // position is stored as i + 1. Example: types A, A, B give sections [search, A, B],
            // positions {0:0, 1:1, 2:3} and row sections {0:1, 1:1, 2:2}.
            int section = sectionHeaders.size() - 1;
            // Once a null type has been appended as a header, this check adds no further sections,
            // so every later row maps to that section.
            if (sectionHeaders.get(section) != null && !sectionHeaders.get(section).equals(header)) {
                sectionHeaders.add(header);
                section++;
                sectionPositions.put(section, i + 1);
            }
            sectionIndexes.put(i, section);
        }

        String[] sections = new String[sectionHeaders.size()];
        sectionHeaders.toArray(sections);
        return sections;
    }

    @Override
    public Filter getFilter() {
        // The filter is created once with contacts as its source; because publishResults refills
        // that same list, source holds only the filtered rows after a search.
        if (filter == null) {
            filter = new MyFilter(contacts);
        }
        return filter;
    }

    protected class MyFilter extends Filter {
        List<ChatContactInfo> source = null;

        public MyFilter(List<ChatContactInfo> list) {
            source = list;
        }

        /**
         * Runs on the filter's worker thread. A contact matches when its realName, or any
         * space-separated word of it, starts with the prefix, with case counted; a null name never
         * matches a non-empty prefix. Example: the prefix Fo matches Red Fox through its second
         * word.
         */
        @Override
        protected synchronized FilterResults performFiltering(CharSequence prefix) {
            FilterResults result = new FilterResults();
            if (source == null) {
                source = new ArrayList<>();
            }
            if (prefix == null || prefix.length() == 0) {
                result.values = allContacts;
                result.count = allContacts.size();
            } else {
                // source may be the in-place filtered list from an earlier search, so the larger
                // snapshot is used to search all contacts again.
                if (allContacts.size() > source.size()) {
                    source = allContacts;
                }
                String filterString = prefix.toString();
                int count = source.size();
                List<ChatContactInfo> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    ChatContactInfo contact = source.get(i);
                    String names = contact.realName == null ? "" : contact.realName;
                    if (!names.startsWith(filterString)) {
                        String[] namesArry = names.split(" ");
                        for (String name : namesArry) {
                            if (name.startsWith(filterString)) {
                                newValues.add(contact);
                                break;
                            }
                        }
                    } else {
                        newValues.add(contact);
                    }
                }
                result.values = newValues;
                result.count = newValues.size();
            }
            return result;
        }

        @Override
        protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces the displayed rows in place.
            contacts.clear();
            contacts.addAll((List<ChatContactInfo>) results.values);
            if (results.count > 0) {
                // Suppressing the snapshot refresh keeps allContacts full while the filtered rows
                // are shown.
                suppressNotify = true;
                notifyDataSetChanged();
                suppressNotify = false;
            } else {
                // With no matches the list is invalidated instead, and this path leaves
                // allContacts untouched.
                notifyDataSetInvalidated();
            }
        }
    }


    @Override
    public void notifyDataSetChanged() {
        // Any other call, such as one after the caller edits contacts, resyncs allContacts from
        // the current rows; if it is called while a filter is active, the snapshot becomes the
        // filtered rows.
        super.notifyDataSetChanged();
        if (!suppressNotify) {
            allContacts.clear();
            allContacts.addAll(contacts);
        }
    }

    /**
     * The setters return this so calls can be chained, and they take effect on the next getView.
     */
    public EaseContactAdapter setNameTextColor(int color) {
        nameTextColor = color;
        return this;
    }


    public EaseContactAdapter setNameTextSize(int size) {
        nameTextSize = size;
        return this;
    }

    public EaseContactAdapter setHeaderBackground(Drawable bg) {
        headerBackground = bg;
        return this;
    }

    public EaseContactAdapter setHeaderTextColor(int color) {
        headerTextColor = color;
        return this;
    }
}
