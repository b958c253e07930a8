/*
 * Covers the tribe invitation screen and each way it offers to invite: by phone number, by QR
 * code, by a share and from the phone's contacts. Every test starts from openInvitations, which
 * enters tribe 1 and opens the invitations from the members tab, keeping that screen in a field.
 * The pick helper then clicks the chosen option's row. Tests check the validation toast for a bad
 * number before the successful send, and read the started intents for the share.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.support.v7.app.AppCompatActivity;

import com.dorrivel.yhw.ui.fragment.tribal.InvitationDialogFragment;

import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;
import org.robolectric.shadows.ShadowToast;

/** Job 43: invite members to a tribe by number, by invite code (QR) and through a WeChat share. */
@RunWith(RobolectricTestRunner.class)
public class InviteMembersTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Set by openInvitations before each test; every test starts from this screen.
     */
    private Activity invitation;

    @Before
    public void openInvitations() {
        // The host's own row on the tribe's members tab opens the invitations.
        Activity tribe = EnterTribeTest.enter(0);
        // The members list is searched for the inviting-friends text itself, so the helper waits
        // until that row has been laid out before it is clicked.
        BackendRule.clickText(EnterTribeTest.members(tribe, tribe.getString(R.string.inviting_friends)), tribe.getString(R.string.inviting_friends));
        invitation = BackendRule.next(tribe, InvitationActivity.class);
    }

    private void pick(String option) {
        BackendRule.row((RecyclerView) invitation.findViewById(R.id.recycler_view), option).performClick();
    }

    @Test
    public void invitesByNumberAfterCheckingIt() {
        pick(invitation.getString(R.string.cell_phone_number_invitation));
        Activity byNumber = BackendRule.next(invitation, CellPhoneNumberActivity.class);
        EditText phone = byNumber.findViewById(R.id.phone);
        // Seven digits is not a phone number; the toast is checked right after the click with no
        // wait, so the refusal comes before any request.
        phone.setText("1380000");
        byNumber.findViewById(R.id.send).performClick();
        assertEquals(byNumber.getString(R.string.please_input_verify_cell_phone_number), ShadowToast.getTextOfLatestToast());

        phone.setText("13900000009");
        // Runs the main looper's pending tasks after the text change, before the second send.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        byNumber.findViewById(R.id.send).performClick();
        // The screen finishing marks the end of the send, after which the success toast is
        // checked.
        BackendRule.await(byNumber::isFinishing);
        assertEquals(byNumber.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheInviteCodeAsQr() {
        pick(invitation.getString(R.string.two_dimension_code));
        Activity code = BackendRule.next(invitation, TribesInviteCodeActivity.class);
        ImageView qr = code.findViewById(R.id.qr_code);
        // Waits until a QR image has been set on the view.
        BackendRule.await(() -> qr.getDrawable() != null);
        // For the host the code renews after 30 minutes, and the screen says so.
        BackendRule.awaitText(code, String.format(code.getString(R.string.invite_qr_code_countdown_tips), 30));
    }

    @Test
    public void sharesTheInviteLinkToWeChat() {
        pick(invitation.getString(R.string.wechat_friend));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        InvitationDialogFragment dialog = (InvitationDialogFragment) ((AppCompatActivity) invitation).getSupportFragmentManager().findFragmentByTag("");
        BackendRule.row((RecyclerView) dialog.getView().findViewById(R.id.recycler_view), invitation.getString(R.string.wechat_friend)).performClick();
        BackendRule.await(() -> shadowOf(invitation).peekNextStartedActivity() != null);
        // The started intent is a chooser; its EXTRA_INTENT is the send intent, carrying the tribe
        // name as subject and the invite link in the text.
        Intent send = shadowOf(invitation).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("岭南商会", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/Tribe/invite?code="));
    }

    @Test
    public void invitesAPhoneContactFoundBySearch() {
        RoboCursor contacts = new RoboCursor();
        // A fake contacts cursor with the columns the address list reads; it is served for
        // Phone.CONTENT_URI, and the contacts permission is granted, before the screen opens.
        contacts.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_ID, Phone.CONTACT_ID));
        contacts.setResults(new Object[][]{{"Old Chen", "139-0000 0008", 0L, 1L}, {"Fax Li", "020-555", 0L, 2L}});
        shadowOf(invitation.getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
        shadowOf(invitation.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        pick(invitation.getString(R.string.address_list_friend));
        Activity book = BackendRule.next(invitation, AddressListActivity.class);
        RecyclerView list = book.findViewById(R.id.recycler_view);

        // The second contact's number "020-555" is shown with the dash dropped as "020555", and
        // inviting it is refused as not a cell number.
        BackendRule.row(list, "020555").findViewById(R.id.invitation).performClick();
        assertEquals(book.getString(R.string.invalid_cell_phone_number), ShadowToast.getTextOfLatestToast());

        ((EditText) book.findViewById(R.id.search)).setText("chen");
        BackendRule.row(list, "13900000008");
        assertEquals(1, list.getAdapter().getItemCount());
        // Pending main-looper work runs before the remaining row's invitation button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.invitation).performClick();
        BackendRule.await(() -> book.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
