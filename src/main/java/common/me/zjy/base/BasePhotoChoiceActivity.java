package common.me.zjy.base;

/**
 * A screen that shows photos and may pick them: BaseTakePhotoActivity under another name.
 */
public abstract class BasePhotoChoiceActivity extends BaseTakePhotoActivity {
}
