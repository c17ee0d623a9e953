/*
 * Supplies Japanese text for a file-system connection dialog and wizard as a java.util resource
 * bundle. The contents table pairs each key with its localized string, or with an image path for
 * the icon key. getContents hands that table to ListResourceBundle, which builds its lookup map
 * from it. The String constants below repeat every key so callers can name entries without
 * literals, and a key only resolves here if it matches a table row exactly, case included.
 */
package oracle.jdevimpl.connection.file.res;

import java.util.ListResourceBundle;

/**
 * The _ja suffix lets ResourceBundle.getBundle choose this class for a Japanese locale; it must
 * stay public with a public no-argument constructor, here the implicit one, so getBundle can
 * create it.
 */
public class FSBundle_ja extends ListResourceBundle {
    /**
     * ListResourceBundle calls this on the first key lookup and keeps the map it builds, so the
     * table is read once per bundle instance.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    }

    /**
     * Each row is a {key, value} pair, and ListResourceBundle throws NullPointerException while
     * building its map if either is null. Labels such as 参照(&B)... keep their &-letter, which the
     * bundle returns unchanged. NEW_GALLERY_LONG_LABEL embeds \n\n, a blank line between its two
     * paragraphs.
     */
    static final Object[][] contents = {
        { "CONNECTION_CREATE_IN", "接続の作成場所:" },
        { "CONNECTION_EXISTS_IN", "接続のある場所:" },

        { "CONNECTION_APPLICATION", "アプリケーション・リソース(&A)" },
        { "CONNECTION_PALETTE", "IDE接続(&I)" },
        { "CONNECTION_NAME", "接続名(&N):" },
        { "DIRECTORY_PATH", "ディレクトリ・パス(&D):" },

        { "BUTTON_BROWSE", "参照(&B)..." },
        { "BUTTON_TEST", "接続のテスト(&T)"},
        { "CONNECTION_STATUS", "ステータス(&S):" },

        { "TEST_CONNECTION_TESTING", "接続のテスト中..." },
        { "TEST_CONNECTION_SUCCESS", "成功" },
        { "TEST_CONNECTION_FAILED", "接続の確立に失敗しました。"},
        { "CONNECTION_ERROR_TITLE", "エラー"},
        { "CONNECTION_DUPLICATE_NAME", "接続名はすでに存在します。一意の名前を入力してください。" },
        { "CONNECTION_INVALID_NAME", "接続名は有効ではありません。有効な名前を入力してください " },
        { "TEST_CONNECTION_INSTRUCTIONS", "指定された情報でファイルシステムへの接続を正常に確立できるかどうかを確認するには、「接続のテスト」をクリックします。" },
        { "TEST_CONNECTION_LABEL", "接続のテスト" },
        { "TEST_CONNECTION_STATUS", "ステータス:" },
        { "TEST_CONNECTION_RESULT_ROOT_PATH_MISSING", "ディレクトリ・パスが必要です。" },
        { "TEST_CONNECTION_RESULT_INVALID_PATH", "指定したディレクトリ・パスは存在しないか、アクセスできません。 " },
        { "TEST_CONNECTION_RESULT_PATH_NOT_DIRECTORY", "指定したファイル・パスがディレクトリに対応していません。" },
        { "TEST_CONNECTION_RESULT_SUCCESS", "接続は正常に確立されました。" },
        { "TEST_CONNECTION_RESULT_DIRECTORY_UNREADABLE", "指定されたディレクトリ・パスは読取り可能ではありません。" },

        { "CONNECTION_CR_TITLE", "ファイルシステム接続の作成" },
        { "CONNECTION_EDIT_TITLE", "ファイルシステム接続の編集" },
        { "CONNECTION_DLG_DESCRIPTION", "現在のアプリケーション({0})により所有およびデプロイされるファイル・システム接続を作成するには、アプリケーション・リソースを選択します。任意のアプリケーションに追加できる接続を作成するには、IDE接続を選択します。" },
        { "NO_ACTIVE_WORKSPACE_NAME", "使用不可" },


        { "NEW_GALLERY_SHORT_LABEL", "ファイルシステム接続" },
        { "NEW_GALLERY_LONG_LABEL", "ファイルシステム接続の作成ダイアログを起動し、ローカル・ファイルシステムへの接続を作成します。ファイルシステム接続は、ADFライブラリ、XMLファイル、WSILファイルなどのリソースへのアクセスを可能にします。\n\nこのオプションは常に有効です。" },
        { "CREATE_WINDOW_TITLE", "ファイルシステム接続の作成" },
        { "WIZARD_SHORT_LABEL", "ファイルシステム接続" },
        { "WIZARD_LONG_LABEL", "ファイルシステム接続ウィザード" },
        { "WELCOME_PAGE_TITLE", "ファイルシステム接続ウィザードへようこそ" },
        { "WELCOME_PAGE_LABEL", "ようこそページ・ラベル" },
        { "MAIN_PAGE_TITLE", "ファイルシステム接続ウィザード" },
        { "MAIN_PAGE_LABEL", "接続を構成します" },
        { "TEST_PAGE_TITLE", "ファイルシステム接続テスト" },
        { "TEST_PAGE_LABEL", "接続定義をテストします" },
        { "MAIN_PANEL_INSTRUCTIONS", "接続名およびファイルシステム・ディレクトリ・パスを入力します。 " },
        { "ROOT_PATH_LABEL", "ディレクトリ・パス(&D):" },
        { "CONNECTION_ID_LABEL", "接続名(&C):" },
        { "WIZARD_ICON", "oracle/jdevimpl/connection/file/res/FileConnWizard.gif" },
    };

    /**
     * Each constant's value equals its own name and must equal the key of one contents row;
     * getString with a key found neither here nor in a parent bundle throws
     * MissingResourceException.
     */
    public static final String CONNECTION_CREATE_IN = "CONNECTION_CREATE_IN";
    public static final String CONNECTION_EXISTS_IN = "CONNECTION_EXISTS_IN";

    public static final String CONNECTION_APPLICATION = "CONNECTION_APPLICATION";
    public static final String CONNECTION_PALETTE = "CONNECTION_PALETTE";
    public static final String CONNECTION_NAME = "CONNECTION_NAME";
    public static final String DIRECTORY_PATH = "DIRECTORY_PATH";
    public static final String BUTTON_BROWSE = "BUTTON_BROWSE";
    public static final String BUTTON_TEST = "BUTTON_TEST";
    public static final String CONNECTION_STATUS = "CONNECTION_STATUS";

    /**
     * The TEST_CONNECTION_RESULT_* keys hold separate texts for a missing path, a path that is
     * absent or inaccessible, a path that is not a directory, an unreadable directory, and
     * success.
     */
    public static final String TEST_CONNECTION_TESTING = "TEST_CONNECTION_TESTING";
    public static final String TEST_CONNECTION_SUCCESS = "TEST_CONNECTION_SUCCESS";
    public static final String TEST_CONNECTION_FAILED = "TEST_CONNECTION_FAILED";
    public static final String CONNECTION_ERROR_TITLE = "CONNECTION_ERROR_TITLE";
    public static final String CONNECTION_DUPLICATE_NAME = "CONNECTION_DUPLICATE_NAME";
    public static final String CONNECTION_INVALID_NAME = "CONNECTION_INVALID_NAME";
    public static final String TEST_CONNECTION_INSTRUCTIONS = "TEST_CONNECTION_INSTRUCTIONS";
    public static final String TEST_CONNECTION_LABEL = "TEST_CONNECTION_LABEL";
    public static final String TEST_CONNECTION_STATUS = "TEST_CONNECTION_STATUS";
    public static final String TEST_CONNECTION_RESULT_ROOT_PATH_MISSING = "TEST_CONNECTION_RESULT_ROOT_PATH_MISSING";
    public static final String TEST_CONNECTION_RESULT_INVALID_PATH = "TEST_CONNECTION_RESULT_INVALID_PATH";
    public static final String TEST_CONNECTION_RESULT_PATH_NOT_DIRECTORY = "TEST_CONNECTION_RESULT_PATH_NOT_DIRECTORY";
    public static final String TEST_CONNECTION_RESULT_SUCCESS = "TEST_CONNECTION_RESULT_SUCCESS";
    public static final String TEST_CONNECTION_RESULT_DIRECTORY_UNREADABLE = "TEST_CONNECTION_RESULT_DIRECTORY_UNREADABLE";

    public static final String CONNECTION_CR_TITLE = "CONNECTION_CR_TITLE";
    public static final String CONNECTION_EDIT_TITLE = "CONNECTION_EDIT_TITLE";
    /**
     * This key names the only entry in the table with a {0} slot; the slot stays literal unless
     * the caller formats it, e.g. MessageFormat.format(text, "App1") puts App1 inside the
     * parentheses.
     */
    public static final String CONNECTION_DLG_DESCRIPTION = "CONNECTION_DLG_DESCRIPTION";
    public static final String NO_ACTIVE_WORKSPACE_NAME = "NO_ACTIVE_WORKSPACE_NAME";


    public static final String NEW_GALLERY_SHORT_LABEL = "NEW_GALLERY_SHORT_LABEL";
    public static final String NEW_GALLERY_LONG_LABEL = "NEW_GALLERY_LONG_LABEL";
    public static final String CREATE_WINDOW_TITLE = "CREATE_WINDOW_TITLE";

    /**
     * These keys through CONNECTION_ID_LABEL cover the wizard's titles, page labels and field
     * labels; ROOT_PATH_LABEL maps to the same Japanese text as DIRECTORY_PATH.
     */
    public static final String WIZARD_SHORT_LABEL = "WIZARD_SHORT_LABEL";
    public static final String WIZARD_LONG_LABEL = "WIZARD_LONG_LABEL";
    public static final String WELCOME_PAGE_TITLE = "WELCOME_PAGE_TITLE";
    public static final String WELCOME_PAGE_LABEL = "WELCOME_PAGE_LABEL";
    public static final String MAIN_PAGE_TITLE = "MAIN_PAGE_TITLE";
    public static final String MAIN_PAGE_LABEL = "MAIN_PAGE_LABEL";
    public static final String TEST_PAGE_TITLE = "TEST_PAGE_TITLE";
    public static final String TEST_PAGE_LABEL = "TEST_PAGE_LABEL";
    public static final String MAIN_PANEL_INSTRUCTIONS = "MAIN_PANEL_INSTRUCTIONS";
    public static final String ROOT_PATH_LABEL = "ROOT_PATH_LABEL";
    public static final String CONNECTION_ID_LABEL = "CONNECTION_ID_LABEL";
    /**
     * This key's value is a slash-separated classpath resource path, not display text, so it
     * should stay untranslated and must match the image's location in the package.
     */
    public static final String WIZARD_ICON= "WIZARD_ICON";


}
