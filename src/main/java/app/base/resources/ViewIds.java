/*
 * Names view ids as int constants in a stateless abstract holder, mixing camelCase names with a
 * few snake_case ones. The ids rise in the same order as the names sort by character code, with
 * uppercase before lowercase and underscore after uppercase. That is why folderNameTextView comes
 * before folder_list.
 */
package app.base.resources;

/**
 * Description: View的资源id
 */
public abstract class ViewIds {

    /**
     * angleRedImageView and angleRedPointTextView are distinct from their model2 counterparts,
     * 2131364442 and 2131364443, so the model2 names never match these ids.
     */
    public static final int angleRedImageView = 2131362228;
    public static final int angleRedPointTextView = 2131362229;

    public static final int backFrameLayout = 2131362275;

    /**
     * bottomLineView (2131362333) and bottomLinearLayout (2131362334) differ by a few letters and
     * by one in value, so a slip between the two names still compiles.
     */
    public static final int bottomLineView = 2131362333;

    public static final int bottomLinearLayout = 2131362334;

    public static final int cameraImageView = 2131362450;
    public static final int cameraRelativeLayout = 2131362452;

    public static final int cancelButton = 2131362458;
    public static final int cancelTextView = 2131362461;
    public static final int cardView = 2131362493;
    public static final int centerLineView = 2131362520;
    public static final int checkImageView = 2131362543;
    public static final int checkLinearLayout = 2131362545;
    public static final int confirmTextView = 2131362643;
    public static final int contentLinearLayout = 2131362659;
    public static final int contentRelativeLayout = 2131362663;
    public static final int contentTextView = 2131362664;
    public static final int deleteImageView = 2131362771;
    public static final int doneTextView = 2131362821;
    public static final int downImageView = 2131362851;

    public static final int editText = 2131362906;

    public static final int firstImageView = 2131363183;
    public static final int folderImageView = 2131363239;
    public static final int folderLinearLayout = 2131363240;
    public static final int folderNameTextView = 2131363241;
    /**
     * Snake_case names such as folder_list, select_bar_layout and top_line are used exactly as
     * written, and folder_list and folderLinearLayout are separate ids.
     */
    public static final int folder_list = 2131363243;
    public static final int frameLayout = 2131363264;
    public static final int imageView = 2131363490;
    public static final int layout_dialog_message = 2131363731;
    public static final int leftImageView = 2131363771;
    public static final int leftLinearLayout = 2131363772;
    /**
     * lineView, centerLineView, bottomLineView and top_line are four separate ids.
     */
    public static final int lineView = 2131364279;

    public static final int mapTextView = 2131364341;
    public static final int model1Layout = 2131364441;
    public static final int model2AngleRedImageView = 2131364442;
    public static final int model2AngleRedPointTextView = 2131364443;
    public static final int model2Layout = 2131364444;

    /**
     * numTextView and numberTextView are two ids, 2131364587 and 2131364590, not aliases of each
     * other.
     */
    public static final int numTextView = 2131364587;
    public static final int numberTextView = 2131364590;

    public static final int pictureImageView = 2131364806;
    public static final int positionTextView = 2131364835;
    public static final int previewTextView = 2131364843;

    public static final int recyclerView = 2131364941;
    public static final int redImageView = 2131364942;
    public static final int redPointTextView = 2131364944;
    public static final int rightFrameLayout = 2131365027;
    public static final int rightImageView = 2131365028;
    public static final int rightTextView = 2131365032;

    public static final int selectImageView = 2131365210;
    public static final int select_bar_layout = 2131365213;
    public static final int showHdTextView = 2131365248;
    public static final int spaceView = 2131365293;
    public static final int stateFrameLayout = 2131365339;

    public static final int textView = 2131365461;

    public static final int titleLinearLayout = 2131365642;
    public static final int titleTextView = 2131365644;
    public static final int topRelativeLayout = 2131365683;
    public static final int top_line = 2131365691;
    public static final int tv_permission_description_message = 2131366277;

    public static final int viewPager = 2131366732;
    /**
     * Differs from viewPager only by letter case and the trailing 2, yet holds its own id:
     * 2131366837 against 2131366732.
     */
    public static final int viewpager2 = 2131366837;

    public static final int waterView = 2131366857;
}
