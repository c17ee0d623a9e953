/*
 * Supplies the Japanese text for the resource palette's views, dialogs, actions, tooltips and
 * messages, plus two overlay image paths, as one array of 134 values. Each public int constant is
 * the position of its value in that array, so the constants serve as indexes into it. The
 * constants count up from zero without gaps, first as literals and then each as the previous one
 * plus one. The array holds exactly one entry per constant, in the same order. getContents hands
 * the shared static array to the ArrayResourceBundle base class.
 */
package oracle.jdeveloper.rescat2.res;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The class is final, so no subclass can override getContents and change which array the constants
 * index into.
 */
public final class ResCat_ja extends ArrayResourceBundle
{
  /**
   * Values 0 through 85 are written as literals. Adding a key inside this range means shifting
   * every later literal by one and inserting the array entry at the same position; otherwise each
   * following text lands under the wrong key.
   */
  public static final int VIEW_TITLE = 0;
  public static final int VIEW_TAB_NAME = 1;
  public static final int ACCORDION_MY_CATALOGS = 2;
  public static final int ACCORDION_REPOSITORIES = 3;
  /**
   * Entries 4 to 6 wrap {0} in \" escapes, so the stored text has plain double quotes around the
   * inserted name.
   */
  public static final int CONFIRM_DELETE_CONNECTION_MESSAGE = 4;
  public static final int CONFIRM_DELETE_MESSAGE = 5;
  public static final int CONFIRM_DELETE_CATALOG_ROOT_MESSAGE = 6;
  public static final int CONFIRM_DELETE_TITLE = 7;
  public static final int CONFIRM_CONN_RENAME_AND_ADD = 8;
  public static final int CONFIRM_CONNECTION_EXISTS_MSG = 9;
  public static final int CONFIRM_CONNECTION_EXISTS_TITLE = 10;
  public static final int NEW_CONNECTION_NAME_TITLE = 11;
  public static final int NEW_CONNECTION_NAME_MSG = 12;
  public static final int ACTION_REMOVE = 13;
  public static final int ACTION_OPEN_RESOURCE = 14;
  public static final int ACTION_NEW_CONNECTION = 15;
  public static final int ACTION_FILTER = 16;
  public static final int ACTION_ADVANCED_SEARCH = 17;
  public static final int ACTION_NEW_FOLDER = 18;
  public static final int ACTION_NEW_DYNAMIC_FOLDER = 19;
  public static final int ACTION_EDIT_DYNAMIC_FOLDER = 20;
  public static final int ACTION_ADD_TO_CATALOG = 21;
  public static final int ACTION_ADD_TO_APPLICATION = 22;
  public static final int ACTION_EXPORT = 23;
  public static final int ACTION_RENAME = 24;
  public static final int ACTION_NEW_CATALOG = 25;
  public static final int ACTION_IMPORT_CATALOG = 26;
  public static final int ACTION_NEW_REPOSITORY_CONNECTION = 27;
  public static final int ACTION_IMPORT_REPOSITORY_CONNECTION = 28;
  public static final int ACTION_IMPORT = 29;
  public static final int ACTION_NEW = 30;
  public static final int ACTION_SEARCH = 31;
  public static final int ACTION_GO = 32;
  public static final int ACTION_STOP_SEARCH = 33;
  public static final int ACTION_REFINE_SEARCH = 34;
  public static final int ACTION_NEW_SEARCH = 35;
  public static final int ACTION_SAVE_SEARCH = 36;
  public static final int ACTION_DISCARD_RESULTS = 37;
  public static final int ACTION_SEARCH_NAME = 38;
  public static final int ACTION_SEARCH_TYPE = 39;
  public static final int ACTION_SEARCH_DESCRIPTION = 40;
  public static final int ACTION_SEARCH_HISTORY = 41;
  /**
   * Entry 42 is 新規{0}接続..., whose {0} placeholder takes a value from the caller.
   * ACTION_NEW_CONNECTION at 15 is plain text with no placeholder.
   */
  public static final int ACTION_NEW_CONNECTION2 = 42;
  public static final int MENU_NEW_REPOSITORY_CONNECTION = 43;
  public static final int ADD_TO_CATALOG_TITLE = 44;
  public static final int ADD_TO_CATALOG_NAME = 45;
  public static final int ADD_TO_CATALOG_ADD_TO = 46;
  public static final int ADD_TO_CATALOG_INSTRUCTION_TEXT = 47;
  public static final int FILTER_TITLE = 48;
  public static final int FILTER_PROMPT = 49;
  public static final int SAVE_SEARCH_TITLE = 50;
  public static final int SAVE_SEARCH_INSTRUCTION_TEXT = 51;
  public static final int SAVE_SEARCH_SAVE_SEARCH_CRITERIA = 52;
  public static final int SAVE_SEARCH_RESULTS = 53;
  public static final int SAVE_SEARCH_NEW_FOLDER = 54;
  public static final int SAVE_SEARCH_FOLDER_NAME = 55;
  public static final int SAVE_SEARCH_ADD_TO = 56;
  public static final int SAVE_SEARCH_CREATE_FOLDER = 57;
  /**
   * Entries 58 and 59 hold the image paths images/filter_overlay.png and
   * images/navconnectionsoverlay.png rather than display text. They sit in the same array as the
   * translated strings and keep the same index rules.
   */
  public static final int FILTER_OVERLAY_ICON = 58;
  public static final int CONNECTION_OVERLAY_ICON = 59;
  public static final int NEW_FOLDER = 60;
  public static final int NEW_CATALOG = 61;
  public static final int HIDE_HIERARCHY = 62;
  public static final int SHOW_HIERARCHY = 63;
  /**
   * SEARCH_BY_NAME through SEARCH_BY_DESCRIPTION (64 to 66) carry the same words as
   * ACTION_SEARCH_NAME through ACTION_SEARCH_DESCRIPTION (38 to 40). The two sets are separate
   * slots, so editing one set leaves the other as it was.
   */
  public static final int SEARCH_BY_NAME = 64;
  public static final int SEARCH_BY_TYPE = 65;
  public static final int SEARCH_BY_DESCRIPTION = 66;
  public static final int ADVANCED_SEARCH = 67;
  public static final int SEARCHING = 68;
  public static final int SEARCH_RESULTS_INFO_TITLE = 69;
  public static final int SEARCH_TIMEOUT_MSG = 70;
  public static final int SEARCH_MAX_RESULTS_EXCEEDED_MSG = 71;
  public static final int FILTER_INFO_TITLE = 72;
  public static final int FILTER_TIMEOUT_MSG = 73;
  public static final int FILTER_MAX_RESULTS_EXCEEDED_MSG = 74;
  public static final int ADV_SEARCH_IN = 75;
  public static final int ADV_SEARCH_SUBFOLDERS = 76;
  public static final int ADV_MATCH_ALL = 77;
  public static final int ADV_MATCH_ANY = 78;
  public static final int ADV_SEARCH_CRITERIA = 79;
  public static final int ADV_SEARCH = 80;
  public static final int ADV_REFINE = 81;
  public static final int ADV_CREATE_DYNAMIC_FOLDER = 82;
  public static final int ADV_EDIT_DYNAMIC_FOLDER = 83;
  public static final int ADV_DYNAMIC_INSTRUCTIONS = 84;
  public static final int ADV_SEARCH_SEARCH_BUTTON = 85;
  /**
   * From here each constant is the previous one plus one, so REPLACE_TITLE is 85 + 1 = 86 and
   * REPLACE_PROMPT is 87. A new key in this part only needs the following constant's base changed
   * to the new name, but the array still needs its entry at the matching position.
   */
  public static final int REPLACE_TITLE = ADV_SEARCH_SEARCH_BUTTON + 1;
  public static final int REPLACE_PROMPT = REPLACE_TITLE + 1;
  public static final int SETTINGS_INSTANCE_LABEL = REPLACE_PROMPT + 1;
  public static final int SETTINGS_ROOT_MDS_PACKAGE = SETTINGS_INSTANCE_LABEL + 1;
  public static final int SETTINGS_DEFAULT_SECURITY_PRINCIPAL = SETTINGS_ROOT_MDS_PACKAGE + 1;
  public static final int ALL_CONNECTIONS_SHORT_LABEL = SETTINGS_DEFAULT_SECURITY_PRINCIPAL + 1;
  /**
   * Entry 92, and entries 94 and 95 below, end in HTML: a paragraph holding a link whose href is
   * the word more. The markup is part of the stored value and follows the Japanese sentence.
   */
  public static final int SEARCH_VIEW_EMPTY_TEXT = ALL_CONNECTIONS_SHORT_LABEL + 1;
  public static final int SEARCH_VIEW_TITLE = SEARCH_VIEW_EMPTY_TEXT + 1;
  public static final int REPOSITORIES_VIEW_EMPTY_TEXT = SEARCH_VIEW_TITLE + 1;
  public static final int MY_CATEGORIES_VIEW_EMPTY_TEXT = REPOSITORIES_VIEW_EMPTY_TEXT + 1;
  public static final int CREATE_CATALOG_ERROR_CATALOG_ALREADY_EXISTS = MY_CATEGORIES_VIEW_EMPTY_TEXT + 1;
  public static final int CREATE_CATALOG_TITLE = CREATE_CATALOG_ERROR_CATALOG_ALREADY_EXISTS + 1;
  public static final int EDIT_CATALOG_TITLE = CREATE_CATALOG_TITLE + 1;
  public static final int CREATE_CATALOG_DESCRIPTION_TAB = EDIT_CATALOG_TITLE + 1;
  public static final int CREATE_CATALOG_ACCESS_TAB = CREATE_CATALOG_DESCRIPTION_TAB + 1;
  public static final int CREATE_CATALOG_NAME_PROMPT = CREATE_CATALOG_ACCESS_TAB + 1;
  public static final int CREATE_CATALOG_DESCRIPTION_PROMPT = CREATE_CATALOG_NAME_PROMPT + 1;
  public static final int CREATE_CATALOG_PRIVATE_DIALOG_OPTION = CREATE_CATALOG_DESCRIPTION_PROMPT + 1;
  public static final int CREATE_CATALOG_SHARED_DIALOG_OPTION = CREATE_CATALOG_PRIVATE_DIALOG_OPTION + 1;
  public static final int CREATE_CATALOG_ADMINISTRATOR_EMAIL_PROMPT = CREATE_CATALOG_SHARED_DIALOG_OPTION + 1;
  public static final int CREATE_CATALOG_INSTRUCTIONS = CREATE_CATALOG_ADMINISTRATOR_EMAIL_PROMPT + 1;
  public static final int RENAME_DIALOG_TITLE = CREATE_CATALOG_INSTRUCTIONS + 1;
  public static final int RENAME_DIALOG_PROMPT = RENAME_DIALOG_TITLE + 1;
  public static final int CREATE_FOLDER_DIALOG_TITLE = RENAME_DIALOG_PROMPT + 1;
  public static final int CREATE_FOLDER_PROMPT = CREATE_FOLDER_DIALOG_TITLE + 1;
  /**
   * Entries 111 to 113 each insert one {0} value into a folder-creation error message. Only entry
   * 111 has the inserted text after a colon.
   */
  public static final int CREATE_FOLDER_ERROR = CREATE_FOLDER_PROMPT + 1;
  public static final int CREATE_FOLDER_ERROR_NOT_CATALOG_FOLDER = CREATE_FOLDER_ERROR + 1;
  public static final int CREATE_FOLDER_ERROR_DUPLICATE_NAME = CREATE_FOLDER_ERROR_NOT_CATALOG_FOLDER + 1;
  public static final int CATALOG_FOLDER_TOOLTIP = CREATE_FOLDER_ERROR_DUPLICATE_NAME + 1;
  public static final int FOLDER_DESCRIPTION_TOOLTIP = CATALOG_FOLDER_TOOLTIP + 1;
  public static final int DYNAMIC_FOLDER_TOOLTIP = FOLDER_DESCRIPTION_TOOLTIP + 1;
  public static final int CONNECTION_TYPE_TOOLTIP = DYNAMIC_FOLDER_TOOLTIP + 1;
  public static final int REPOSITORY_ROOT_TOOLTIP = CONNECTION_TYPE_TOOLTIP + 1;
  public static final int REPOSITORY_FOLDER_TOOLTIP = REPOSITORY_ROOT_TOOLTIP + 1;
  /**
   * Entry 120 is 接続={0} パス={1}, with two placeholders. {0} fills the slot after 接続= and {1} the
   * slot after パス=, so a caller supplies two values in that index order.
   */
  public static final int REPOSITORY_REFERENCE_TEMPLATE = REPOSITORY_FOLDER_TOOLTIP + 1;
  public static final int REPOSITORY_REFERENCE_ROOT_CONNECTION = REPOSITORY_REFERENCE_TEMPLATE + 1;
  public static final int MY_CATALOGS_NODE_SHORT_LABEL = REPOSITORY_REFERENCE_ROOT_CONNECTION + 1;
  public static final int REPOSITORIES_ROOT_NODE_SHORT_LABEL = MY_CATALOGS_NODE_SHORT_LABEL + 1;
  public static final int NEW_CONNECTION_NO_WIZARD_FOUND_ERROR = REPOSITORIES_ROOT_NODE_SHORT_LABEL + 1;
  public static final int NEW_CONNECTION_ERROR_TITLE = NEW_CONNECTION_NO_WIZARD_FOUND_ERROR + 1;
  public static final int HELPER_ERROR = NEW_CONNECTION_ERROR_TITLE + 1;
  public static final int PALETTE_NODE_SHORT_LABEL = HELPER_ERROR + 1;
  public static final int LOADING_ELEMENT_LABEL = PALETTE_NODE_SHORT_LABEL + 1;
  public static final int CONNCHOOSER_DELETE_CONN = LOADING_ELEMENT_LABEL + 1;
  public static final int CONNCHOOSER_CONF_DELETE = CONNCHOOSER_DELETE_CONN + 1;
  public static final int CONNCHOOSER_RES_PAL_CTX_NULL = CONNCHOOSER_CONF_DELETE + 1;
  public static final int CONNCHOOSER_APP_RES_CTX_NULL = CONNCHOOSER_RES_PAL_CTX_NULL + 1;
  /**
   * The chain ends at 133, so the array needs exactly 134 entries. Its last entry, 接続:, is the one
   * at index 133 that this constant names.
   */
  public static final int CONCHOOSER_CONN_LABEL = CONNCHOOSER_APP_RES_CTX_NULL + 1;

  /**
   * Returns the static array itself, not a copy, so every call hands out the same single instance.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * After a first row of four values, each row holds five. Row k after the first therefore starts
   * at index 5k - 1. For example, the third row after the first begins with 開く(&O) at index 14,
   * which is ACTION_OPEN_RESOURCE.
   */
  private static final Object[] contents = new Object[] {
      "リソース・パレット", "リソース", "カタログ", "IDE接続",
      "接続\"{0}\"を削除してよろしいですか。", "\"{0}\"をこのカタログから削除しますか。", "\"{0}\"を削除しますか。", "削除の確認", "\"{0}\"という名前の接続はアプリケーションにすでに存在します。この接続を新しい名前で追加しますか。",
      "接続\"{0}\"はすでに存在します", "既存の接続", "接続の名前の変更", "接続の新しい名前を入力します", "削除(&R)",
      "開く(&O)", "新規(&N)...", "フィルタ(&F)...", "拡張検索(&V)...", "新規フォルダ(&W)...",
      "新規動的フォルダ(&Y)...", "動的フォルダの編集(&Y)...", "カタログに追加(&C)...", "アプリケーションに追加(&P)", "エクスポート(&X)...",
      "名前の変更(&N)...", "新規カタログ(&N)...", "カタログのインポート(&I)...", "新規接続(&W)", "接続のインポート(&M)...",
      "インポート(&I)...", "新規", "カタログと接続をすべて検索", "実行", "検索の停止",
      "詳細検索(&F)...", "新規検索(&W)...", "検索の保存(&S)...", "結果の破棄(&D)", "名前",
      "タイプ", "説明", "履歴の検索...", "新規{0}接続...", "新規接続(&C)",
      "カタログに追加", "名前(&N):", "追加先(&A):", "ターゲット・カタログを選択するか、「階層の表示」を選択して既存のカタログ・フォルダを選択、またはカタログ・フォルダを新規作成します。", "フィルタ",
      "フィルタ:", "検索の保存", "アクセス時にコンテンツが取得される動的フォルダとして検索基準を保存するか、またはリソースの静的リストとして検索結果を保存できます。", "検索基準の保存(動的フォルダ)(&D)", "検索結果の保存(静的フォルダ)",
      "新規フォルダ", "フォルダ名(&N):", "追加先:", "フォルダの作成", "images/filter_overlay.png",
      "images/navconnectionsoverlay.png", "新規フォルダ(&W)", "新規カタログ(&C)", "階層の非表示(&E)", "階層の表示(&E)",
      "名前", "タイプ", "説明", "拡張検索", "検索中...",
      "リソース・パレット検索", "操作が許容される時間制限を超えたため、検索で結果の一部が返されました。 ", "許容される一致の最大数に達したため、検索で結果の一部が返されました。  ", "リソース・パレット・ノード: {0}", "ノード拡張がタイムアウトしました。表示される結果は不完全である可能性があります。別のフィルタ基準または拡張検索を使用してください。",
      "子ノードの最大数({0})を超えました。表示される結果は不完全である可能性があります。別のフィルタ基準または拡張検索を使用してください。  ", "検索範囲(&I):", "サブフォルダの検索(&F)", "次のすべてに一致する(&A)", "次のいずれかに一致する(&Y)",
      "検索基準", "拡張検索", "詳細検索", "動的フォルダの作成", "動的フォルダの編集",
      "動的フォルダの移入時に使用する問合せを定義します。", "検索(&S)", "接続が存在します", "この名前の接続はすでに存在します。置き換えますか。", "インスタンス・ラベル",
      "ルートMDSパッケージ", "デフォルト・セキュリティ・プリンシパル", "IDE接続", "表示する結果がありません。<p><a href=\"more\">詳細...</a></p>", "検索結果",
      "接続に接続し、アプリケーション開発で使用するリソースにアクセスします。<p><a href=\"more\">詳細...</a></p>", "プライベートのお気に入りリストにあるよく使用するリソースへのリンクです。<p><a href=\"more\">詳細...</a></p>", "カタログ\"{0}\"はすでに存在します。", "カタログの作成", "カタログの編集",
      "カタログの説明", "カタログ・アクセス", "名前(&N):", "説明(&D):", "プライベート・カタログ",
      "共有カタログ", "カタログ管理者の電子メール(&E):", "カタログ名と説明を入力してください。", "名前の変更", "新しい名前(&N):",
      "フォルダの作成", "フォルダ名(&N):", "フォルダの作成に失敗しました: {0}", "フォルダの作成に失敗しました。フォルダ{0}はカタログ・フォルダではありません。", "{0}という名前のフォルダは現在のフォルダにすでに存在します。別の名前を選択してください。",
      "カタログ・フォルダ:", "説明:", "動的フォルダ:", "接続タイプ: {0}", "接続: {0}",
      "リポジトリ・フォルダ:", "接続={0} パス={1}", "<接続ルート>", "カタログ", "IDE接続",
      "ウィザード・クラスが接続タイプに登録されていません:", "新規接続", "ヘルパー・クラス{0}でエラーが発生しました。", "カタログとIDE接続", "ロード中...",
      "接続の削除", "削除の確認", "リソース・パレット・コンテキストはNULLにできません。", "アプリケーション・リソース・コンテキストはNULLにできません。", "接続:"
  };
}
