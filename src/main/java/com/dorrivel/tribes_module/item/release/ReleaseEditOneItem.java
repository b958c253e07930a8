/*
 * Draws one toolbar button of a rich-text editor and applies that button's action to the
 * fragment's RichEditor when it is tapped. The mode passed to the constructor picks the button
 * group: 1 for inline text actions, 2 for list types and 3 for heading levels. The bound position
 * picks the action within that group. On a click, the listener given to setOnClickListener is told
 * the position first, and then the action runs on the editor the fragment returns at that moment.
 */
package com.dorrivel.tribes_module.item.release;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.ui.fragment.release.ReleaseInfoFragment;
import com.dorrivel.tribes_module.ui.view.editor.RichEditor;

public class ReleaseEditOneItem extends BaseRvItemHelper<Integer> {

    private ReleaseInfoFragment fragment;

    /**
     * Any value other than 1, 2 or 3 still draws the icon, but it shows no selection and runs no
     * action on click.
     */
    private int mode;

    @BindView(R2.id.edit_img)
    ImageView editImg;

    private OnItemClickListener clickListener;

    public ReleaseEditOneItem(ReleaseInfoFragment releaseInfoActivity, int mode) {
        this.fragment = releaseInfoActivity;
        this.mode = mode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_btn;
    }

    @Override
    public void onConvert(Integer data, final int position) {

        // Only list and heading buttons set a selected state, by comparing the fragment's stored
        // index for their group with this position. Mode 1 leaves the selected state untouched.
        switch (mode) {
            case 1:
                break;
            case 2:
                editImg.setSelected(fragment.getSelectedEditTwo() == position);
                break;
            case 3:
                editImg.setSelected(fragment.getSelectedEditThree() == position);
                break;
        }
        // The bound Integer is used as the drawable resource id for the icon.
        editImg.setImageResource(data);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setOnClickListener must have been called before the first click, since the
                // listener is used without a check.
                clickListener.onItemClick(position);


                RichEditor richEditor = fragment.getEditorView();

                switch (mode) {
                    case 1:
                        handleTextAction(richEditor, position);
                        break;

                    case 2:
                        handleListAction(richEditor, position);
                        break;
                    case 3:
                        handleHeadingAction(richEditor, position);
                        break;
                }
            }
        });
    }

    /**
     * 段落格式编辑
     */
    private void handleHeadingAction(RichEditor richEditor, int index) {


        // Positions 0 to 4 map to heading levels 1 to 5, so position 2 gives setHeading(3).
        // Position 5 returns the text to a plain paragraph, and other positions do nothing.
        switch (index) {
            case 0:
                richEditor.setHeading(1);
                break;
            case 1:
                richEditor.setHeading(2);
                break;
            case 2:
                richEditor.setHeading(3);
                break;
            case 3:
                richEditor.setHeading(4);
                break;
            case 4:
                richEditor.setHeading(5);
                break;
            case 5:
                richEditor.setParagraph();
                break;
        }
    }


    /**
     * 列表编辑
     */
    private void handleListAction(RichEditor richEditor, int index) {

        // Positions 0, 1 and 2 insert bullet, numbered and check lists; any other position is
        // ignored.
        switch (index) {
            case 0:
                richEditor.insertBulletList();
                break;
            case 1:
                richEditor.insertNumberList();
                break;
            case 2:
                richEditor.insertCheckList();
                break;
        }
    }


    /**
     * 文本编辑
     */
    private void handleTextAction(RichEditor richEditor, int index) {


        switch (index) {
            case 0:
                richEditor.toggleBold();
                break;
            case 1:
                richEditor.toggleItalic();
                break;
            case 2:
                richEditor.toggleUnderline();
                break;
            case 3:
                richEditor.toggleStrikeThrough();
                break;


            //添加图片
            case 4:
                // The fragment's insert-to-editor flag is raised before the gallery opens, so it
                // is already set when the picker returns.
                fragment.setInsertToEditor(true);
                PictureSelectorUtils.openGallery(fragment, false);
                break;

            //添加连接
            case 5:
                // The dialog body is inflated from its own layout, which holds two inputs:
                // link_hint and link.
                View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.setting_hyperlinks, null);
                final EditText linkHint = view.findViewById(R.id.link_hint);
                final EditText link = view.findViewById(R.id.link);

                OverallSingleDiaLog.getInstance(fragment.getContext(), fragment.getLifecycle()).newBuilder().setCustomView(view).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Both fields are read only when confirm is pressed. insertLink receives
                        // the link field's text first and the link_hint field's text second. The
                        // negative button only dismisses the dialog.
                        richEditor.insertLink(link.getText().toString(), linkHint.getText().toString());
                    }
                }).build(new String[0]).show();
                break;

            case 6:
                richEditor.toggleQuote();
                break;
            case 7:
                richEditor.toggleCode();
                break;
            case 8:
                // The fragment's reception flag acts as a colour toggle. While it is true the text
                // colour becomes black, otherwise red, and the flag is then flipped so the next
                // tap picks the other colour.
                richEditor.setTextColor(fragment.getReceptionEnabled() ? Color.BLACK : Color.RED);
                fragment.setReceptionEnabled(!fragment.getReceptionEnabled());
                break;
            case 9:
                richEditor.undo();
                break;
            case 10:
                richEditor.redo();
                break;
        }

    }


    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
