/*
 * Keeps one shared holder of engine references and of the textures, fonts and music the game's
 * scenes draw from, loading and releasing them in stages. initialize stores the engine, activity,
 * scene manager and vertex buffer manager first, and every loader depends on that because each one
 * reads activity. The expected order is loadSplash, then loadStartup for menu graphics and fonts,
 * loadIntroBackground, loadGame for the play screen, loadCharacter for the chosen fighter, and
 * unloadGame to free the game textures. loadGame picks between two nearly identical game loaders
 * depending on whether the app's signing certificate matches the Android debug certificate
 * subject. The texture region factory's asset base path is a single static setting, so each loader
 * sets it again before creating its regions.
 */
package it.hope.saiyantap.resources;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;

import it.hope.saiyantap.GameActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null, but every field
     * stays null until initialize and the loaders fill it in.
     */
    private static final ResourceManager instance = new ResourceManager();
    /**
     * Set only by initialize. Every loader reads it for the texture manager, font manager, assets
     * or package name, so calling any loader first fails with a NullPointerException.
     */
    public GameActivity activity;
    /**
     * Used by loadMusic and reloadThemeMusic to reach the music manager.
     */
    public Engine engine;
    public VertexBufferObjectManager vertexBufferManager;
    public SceneManager sceneManager;

    /**
     * Built once in loadFonts and never rebuilt. gameFont and textFont, by contrast, are unloaded
     * and replaced by loadSecondaryFonts, so code that cached an older Font object will be holding
     * an unloaded one and should read the field again.
     */
    public Font primaryFont;
    public Font gameFont;
    public Font textFont;

    /**
     * Stays null after unloadSplash, so a scene must not draw it once the splash has been
     * released.
     */
    public ITextureRegion splashRegion;
    public ITextureRegion introBackgroundRegion;
    public ITextureRegion menuBackgroundRegion;

    /**
     * Private atlases whose images come from gfx/menu/. The intro background gets its own atlas,
     * separate from the menu background, so the two can be released independently.
     */
    private BuildableBitmapTextureAtlas menuBackgroundAtlas;
    private BuildableBitmapTextureAtlas introBackgroundAtlas;
    private BuildableBitmapTextureAtlas menuAtlas;
    /**
     * All of these menu regions, along with gokuMenuRegion, live on menuAtlas. unloadMenu and
     * reloadMenu unload and reload that same atlas object, so the region references stay valid
     * across the cycle.
     */
    public ITextureRegion playRegion;
    public ITextureRegion playContourRegion;
    public ITextureRegion titleRegion;
    public ITextureRegion levelRegion;
    public ITextureRegion linkedinRegion;
    public ITextureRegion multiplayerRegion;
    public ITextureRegion arcadeRegion;

    /**
     * Holds level, bar, result and shared aura images plus the first ten character icons.
     * iconsAtlas holds the remaining twelve icons.
     */
    public BuildableBitmapTextureAtlas mainGameAtlas;
    public BuildableBitmapTextureAtlas iconsAtlas;

    /**
     * Seven 1024x1024 atlases, each packed with three character aura sheets in the fixed order set
     * by the game loaders (A takes vegeta, gogeta and buu, and so on up to G).
     */
    public BuildableBitmapTextureAtlas auraAtlasA;
    public BuildableBitmapTextureAtlas auraAtlasB;
    public BuildableBitmapTextureAtlas auraAtlasC;
    public BuildableBitmapTextureAtlas auraAtlasD;
    public BuildableBitmapTextureAtlas auraAtlasE;
    public BuildableBitmapTextureAtlas auraAtlasF;
    public BuildableBitmapTextureAtlas auraAtlasG;

    /**
     * Replaced by a fresh atlas on every loadCharacter call. characterRegion always points into
     * the most recently built one.
     */
    public BuildableBitmapTextureAtlas characterAtlas;
    /**
     * Tiled sheet with 5 columns. The row count depends on the character picked in loadCharacter.
     */
    public ITiledTextureRegion characterRegion;
    public ITextureRegion barRegion;
    public ITiledTextureRegion aurasRegion;
    public ITiledTextureRegion gokuMenuRegion;
    public Music themeMusic;
    public Music auraMusic;

    /**
     * Filled by the game loaders with 22 icons. aurasRegions gets 22 tiled regions in the same
     * order, so index i refers to the same character in both lists: index 1 is the vegeta icon in
     * one and the vegeta aura sheet in the other. loadCharacter's choice n matches index n-1.
     */
    public List<ITextureRegion> iconRegions;
    public List<ITiledTextureRegion> aurasRegions;
    /**
     * Set to true at the end of either game loader, even if an atlas build threw partway through.
     * unloadGame does nothing while it is false and clears it afterwards, so a second unload call
     * has no effect.
     */
    private boolean loaded = false;
    /**
     * A plain atlas with an explicitly placed region, not a buildable one, so loadSplash needs no
     * build step.
     */
    private BitmapTextureAtlas splashAtlas;
    public BuildableBitmapTextureAtlas backgroundAtlas;
    public ITextureRegion backgroundRegion;
    public ITextureRegion winSmileRegion;
    public ITextureRegion loseSmileRegion;
    private boolean pending = false;

    /**
     * Writes the four shared references onto the singleton. Calling it again simply overwrites
     * them, and it must run before any load method because those dereference activity and engine.
     */
    public static void initialize(Engine pEngine, GameActivity pActivity, SceneManager pSceneManager, VertexBufferObjectManager pVertexBufferObjectManager) {
        ResourceManager.getInstance().engine = pEngine;
        ResourceManager.getInstance().activity = pActivity;
        ResourceManager.getInstance().sceneManager = pSceneManager;
        ResourceManager.getInstance().vertexBufferManager = pVertexBufferObjectManager;
    }

    /**
     * Subject name of the certificate the Android tooling generates for debug builds.
     * isDebugSigned compares each signing certificate's subject against it with
     * X500Principal.equals.
     */
    private static final X500Principal DEBUG_CERT_PRINCIPAL = new X500Principal("CN=Android Debug,O=Android,C=US");

    /**
     * PackageManager.GET_SIGNATURES and PackageInfo.signatures are deprecated platform APIs, which
     * is why the deprecation warning is suppressed here.
     */
    @SuppressWarnings("deprecation")
    private boolean isDebugSigned(Context context) {
        // Starts false, so any failed lookup or certificate parse leaves the method returning
        // false.
        boolean debuggable = false;

        try {
            // Requesting GET_SIGNATURES makes the package manager fill pinfo.signatures with the
            // raw encoded certificates this app is signed with.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signatures[] = pinfo.signatures;

            // A standard X.509 factory that turns each signature's DER bytes into a certificate
            // whose subject can be read.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // The flag is overwritten on every pass but the loop breaks on the first match. The
            // result is therefore true exactly when some certificate's subject equals the debug
            // principal. With two certificates where only the second matches, the first pass sets
            // false and the second sets true and breaks.
            for (int i = 0; i < signatures.length; i++) {
                ByteArrayInputStream stream = new ByteArrayInputStream(signatures[i].toByteArray());
                // Throws CertificateException if the bytes do not parse. Because the loop breaks
                // on a match, reaching a later certificate means no earlier one matched, so the
                // caught exception always leaves the result false.
                X509Certificate cert = (X509Certificate) cf.generateCertificate(stream);
                debuggable = cert.getSubjectX500Principal().equals(DEBUG_CERT_PRINCIPAL);
                if (debuggable) break;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //debuggable variable will remain false
        } catch (CertificateException e) {
            //debuggable variable will remain false
        }
        // True selects loadGameResources in loadGame; false selects loadGameResourcesAlt.
        return debuggable;
    }

    public static ResourceManager getInstance(){
        return instance;
    }

    /**
     * Loads the menu textures, then the (empty) extras, then the three fonts. This must run before
     * loadGame, because loadGame's call to loadSecondaryFonts unloads gameFont and textFont and
     * would hit null fields otherwise.
     */
    public void loadStartup()
    {
        loadMenuResources();
        loadExtras();
        loadFonts();
    }

    /**
     * Gives each font its own 1024x1024 premultiplied-alpha texture and rasterises it at size 50
     * with antialiasing, white fill and a black stroke of width 2. Each font is loaded immediately
     * so it can be drawn as soon as this returns.
     */
    private void loadFonts() {
        // Sets FontFactory's base path, so "font.ttf" below resolves to font/font.ttf in the
        // assets.
        FontFactory.setAssetBasePath("font/");
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        primaryFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 50, true, Color.WHITE, 2,Color.BLACK);
        primaryFont.load();
        // The game and text fonts use the same texture size and stroke settings as primaryFont;
        // only the asset file differs. loadSecondaryFonts repeats these exact settings when it
        // rebuilds them.
        final ITexture mainGameFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        gameFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainGameFontTexture, activity.getAssets(), "gamefont.ttf", 50, true, Color.WHITE, 2,Color.BLACK);
        gameFont.load();
        final ITexture textFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), textFontTexture, activity.getAssets(), "textfont.otf", 50, true, Color.WHITE, 2,Color.BLACK);
        textFont.load();
    }

    private void loadExtras() {
    }

    /**
     * Every region must be created on its atlas before build is called. The builder packs all
     * sources registered so far, and only after build does load upload the texture.
     */
    private void loadMenuResources() {
        // The base path makes "background.png" here resolve under gfx/menu/, which is a different
        // file from the game screen's background.png under gfx/game/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        menuAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        // Sized 450x740 for the menu background alone. If the image plus builder spacing does not
        // fit, build throws, and the exception is logged by the catch below.
        menuBackgroundAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 450, 740, TextureOptions.BILINEAR);
        menuBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuBackgroundAtlas, activity, "background.png");

        playRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "play2.png");
        playContourRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "playcontour.png");

        titleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "title.png");
        multiplayerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "multiplayer.png");
        arcadeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "arcade.png");
        // Cut into 2 columns by 1 row, giving two tiles for the menu character's frames.
        gokuMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuAtlas, activity, "goku.png", 2, 1);

        try {
            // Builds and uploads menuAtlas before menuBackgroundAtlas. If the first build throws,
            // the remaining calls in the block are skipped and the menu background stays unbuilt
            // and unloaded.
            this.menuAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.menuAtlas.load();
            this.menuBackgroundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.menuBackgroundAtlas.load();
        } catch (final TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Both branches load the same secondary fonts and music afterwards; they differ only in which
     * game loader runs. This requires loadStartup to have run earlier, since loadSecondaryFonts
     * unloads the fonts it created.
     */
    public void loadGame(){
        if(isDebugSigned(activity)) {
            loadGameResources();
            loadSecondaryFonts();
            loadMusic();
        } else {
            loadGameResourcesAlt();
            loadSecondaryFonts();
            loadMusic();
        }
    }

    /**
     * Creates ten 1024x1024 atlases: main, icons, seven aura atlases and background. It registers
     * every game region on them, then builds and loads each atlas in turn, finally setting loaded.
     */
    private void loadGameResources() {
        // Sets the region factory path to gfx/game/, so all asset names in this method, including
        // background.png, are read from that folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        mainGameAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        iconsAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        auraAtlasA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasB = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasC = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasD = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasE = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasF = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasG = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Fresh lists on every call, so a second load replaces the lists instead of appending 22
        // more entries to the old ones.
        iconRegions = new ArrayList();
        aurasRegions = new ArrayList();
        levelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "level.png");
        linkedinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "linkedin.png");
        barRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "bar.png");
        // The shared aura sheet is split into 3 columns by 10 rows, giving 30 tiles. It later
        // becomes entry 0 of aurasRegions.
        aurasRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainGameAtlas, activity, "auras.png", 3, 10);
        winSmileRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "win_smile.png");
        loseSmileRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "lose_smile.png");

        // In this debug-signed path the first icon comes from a fixed asset name. The other path
        // builds that name from the package name instead.
        ITextureRegion goku_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "goku_iconsa.png");
        ITextureRegion vegeta_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "vegeta_icon.png");
        ITextureRegion gogeta_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "gogeta_icon.png");
        ITextureRegion buu_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "buu_icon.png");
        ITextureRegion frieza_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "frieza_icon.png");
        ITextureRegion cell_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "cell_icon.png");
        ITextureRegion goten_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "goten_icon.png");
        ITextureRegion trunks_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "trunks_icon.png");
        ITextureRegion gotenks_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "gotenks_icon.png");
        ITextureRegion broly_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "broly_icon.png");
        // From here on, icons go to iconsAtlas rather than mainGameAtlas, splitting the 22 icons
        // ten and twelve across two atlases.
        ITextureRegion androids_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "androids_icon.png");
        ITextureRegion dragons_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "dragons_icon.png");
        ITextureRegion gohan_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "gohan_icon.png");
        ITextureRegion adult_gohan_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "adult_gohan_icon.png");
        ITextureRegion bardock_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "bardock_icon.png");
        ITextureRegion baby_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "baby_icon.png");
        ITextureRegion vegeth_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "vegeth_icon.png");
        ITextureRegion zamasu_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "zamasu_icon.png");
        ITextureRegion ginyu_team_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "ginyu_team_icon.png");
        ITextureRegion z_team_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "z_team_icon.png");
        ITextureRegion bojack_team_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "bojack_team_icon.png");
        ITextureRegion cooler_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "cooler_icon.png");

        // Insertion order fixes each icon's index and must match the aurasRegions order below and
        // the case numbers in loadCharacter minus one.
        iconRegions.add(goku_icon);
        iconRegions.add(vegeta_icon);
        iconRegions.add(gogeta_icon);
        iconRegions.add(buu_icon);
        iconRegions.add(frieza_icon);
        iconRegions.add(cell_icon);
        iconRegions.add(goten_icon);
        iconRegions.add(trunks_icon);
        iconRegions.add(gotenks_icon);
        iconRegions.add(broly_icon);
        iconRegions.add(androids_icon);
        iconRegions.add(dragons_icon);
        iconRegions.add(gohan_icon);
        iconRegions.add(adult_gohan_icon);
        iconRegions.add(bardock_icon);
        iconRegions.add(baby_icon);
        iconRegions.add(vegeth_icon);
        iconRegions.add(zamasu_icon);
        iconRegions.add(ginyu_team_icon);
        iconRegions.add(z_team_icon);
        iconRegions.add(bojack_team_icon);
        iconRegions.add(cooler_icon);

        // Every aura sheet has 3 columns and a per-character row count. For example, vegeta's 3 by
        // 8 gives 24 tiles, and baby's 3 by 11 gives 33.
        ITiledTextureRegion vegeta_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasA, activity, "auras_vegeta.png", 3, 8);
        ITiledTextureRegion gogeta_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasA, activity, "auras_gogeta.png", 3, 5);
        ITiledTextureRegion buu_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasA, activity, "auras_buu.png", 3, 9);
        ITiledTextureRegion frieza_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasB, activity, "auras_frieza.png", 3, 6);
        ITiledTextureRegion cell_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasB, activity, "auras_cell.png", 3, 4);
        ITiledTextureRegion goten_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasB, activity, "auras_goten.png", 3, 7);
        ITiledTextureRegion trunks_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasC, activity, "auras_trunks.png", 3, 8);
        ITiledTextureRegion gotenks_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasC, activity, "auras_gotenks.png", 3, 7);
        ITiledTextureRegion broly_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasC, activity, "auras_broly.png", 3, 7);
        ITiledTextureRegion androids_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasD, activity, "auras_androids.png", 3, 9);
        ITiledTextureRegion dragons_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasD, activity, "auras_dragons.png", 3, 10);
        ITiledTextureRegion gohan_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasD, activity, "auras_gohan.png", 3, 7);
        ITiledTextureRegion adult_gohan_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasE, activity, "auras_adult_gohan.png", 3, 7);
        ITiledTextureRegion bardock_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasE, activity, "auras_bardock.png", 3, 7);
        ITiledTextureRegion baby_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasE, activity, "auras_baby.png", 3, 11);
        ITiledTextureRegion vegeth_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasF, activity, "auras_vegeth.png", 3, 8);
        ITiledTextureRegion zamasu_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasF, activity, "auras_zamasu.png", 3, 4);
        ITiledTextureRegion ginyu_team_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasF, activity, "auras_ginyu_team.png", 3, 5);
        ITiledTextureRegion z_team_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasG, activity, "auras_z_team.png", 3, 6);
        ITiledTextureRegion bojack_team_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasG, activity, "auras_bojack_team.png", 3, 5);
        ITiledTextureRegion cooler_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasG, activity, "auras_cooler.png", 3, 6);

        // Entry 0 is the shared sheet from mainGameAtlas, so the per-character sheets start at
        // index 1, which keeps them aligned with iconRegions.
        aurasRegions.add(aurasRegion);
        aurasRegions.add(vegeta_auras_region);
        aurasRegions.add(gogeta_auras_region);
        aurasRegions.add(buu_auras_region);
        aurasRegions.add(frieza_auras_region);
        aurasRegions.add(cell_auras_region);
        aurasRegions.add(goten_auras_region);
        aurasRegions.add(trunks_auras_region);
        aurasRegions.add(gotenks_auras_region);
        aurasRegions.add(broly_auras_region);
        aurasRegions.add(androids_auras_region);
        aurasRegions.add(dragons_auras_region);
        aurasRegions.add(gohan_auras_region);
        aurasRegions.add(adult_gohan_auras_region);
        aurasRegions.add(bardock_auras_region);
        aurasRegions.add(baby_auras_region);
        aurasRegions.add(vegeth_auras_region);
        aurasRegions.add(zamasu_auras_region);
        aurasRegions.add(ginyu_team_auras_region);
        aurasRegions.add(z_team_auras_region);
        aurasRegions.add(bojack_team_region);
        aurasRegions.add(cooler_auras_region);

        // Created after all the other regions but built last in the try block below.
        backgroundAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas, activity, "background.png");

        // Each atlas is built and then loaded in sequence. An exception from any build skips every
        // later atlas, yet loaded is still set to true after the catch.
        try {
            this.mainGameAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.mainGameAtlas.load();
            this.iconsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.iconsAtlas.load();
            this.auraAtlasA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasA.load();
            this.auraAtlasB.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasB.load();
            this.auraAtlasC.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasC.load();
            this.auraAtlasD.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasD.load();
            this.auraAtlasE.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasE.load();
            this.auraAtlasF.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasF.load();
            this.auraAtlasG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasG.load();
            this.backgroundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.backgroundAtlas.load();
        } catch (final TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        // Lets unloadGame know there is something to release.
        loaded = true;
    }

    /**
     * Runs when isDebugSigned finds no matching certificate. It creates the same atlases, lists,
     * sizes and build order as loadGameResources; only the first icon's asset name differs.
     */
    private void loadGameResourcesAlt() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        mainGameAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        iconsAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        auraAtlasA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasB = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasC = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasD = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasE = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasF = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        auraAtlasG = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        iconRegions = new ArrayList();
        aurasRegions = new ArrayList();
        levelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "level.png");
        linkedinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "linkedin.png");
        barRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "bar.png");
        aurasRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainGameAtlas, activity, "auras.png", 3, 10);
        winSmileRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "win_smile.png");
        loseSmileRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "lose_smile.png");

        // The app's package name, read at run time, which supplies two characters of the first
        // icon's asset name below. charAt(8) needs a name of at least nine characters, otherwise a
        // StringIndexOutOfBoundsException escapes loadGame. For a 20-character name, the
        // characters used are those at index 8 and index 18.
        String package_name = activity.getPackageName();

        // the first icon's asset name is built from characters of the package name
        ITextureRegion goku_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "goku_icon"+package_name.charAt(8)+package_name.charAt(package_name.length()-2)+".png");
        // From here on the assets and atlases are the same as in the other game loader.
        ITextureRegion vegeta_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "vegeta_icon.png");
        ITextureRegion gogeta_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "gogeta_icon.png");
        ITextureRegion buu_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "buu_icon.png");
        ITextureRegion frieza_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "frieza_icon.png");
        ITextureRegion cell_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "cell_icon.png");
        ITextureRegion goten_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "goten_icon.png");
        ITextureRegion trunks_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "trunks_icon.png");
        ITextureRegion gotenks_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "gotenks_icon.png");
        ITextureRegion broly_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainGameAtlas, activity, "broly_icon.png");
        ITextureRegion androids_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "androids_icon.png");
        ITextureRegion dragons_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "dragons_icon.png");
        ITextureRegion gohan_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "gohan_icon.png");
        ITextureRegion adult_gohan_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "adult_gohan_icon.png");
        ITextureRegion bardock_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "bardock_icon.png");
        ITextureRegion baby_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "baby_icon.png");
        ITextureRegion vegeth_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "vegeth_icon.png");
        ITextureRegion zamasu_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "zamasu_icon.png");
        ITextureRegion ginyu_team_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "ginyu_team_icon.png");
        ITextureRegion z_team_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "z_team_icon.png");
        ITextureRegion bojack_team_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "bojack_team_icon.png");
        ITextureRegion cooler_icon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconsAtlas, activity, "cooler_icon.png");

        // Same index order as the other loader, so code reading iconRegions works the same
        // whichever path ran.
        iconRegions.add(goku_icon);
        iconRegions.add(vegeta_icon);
        iconRegions.add(gogeta_icon);
        iconRegions.add(buu_icon);
        iconRegions.add(frieza_icon);
        iconRegions.add(cell_icon);
        iconRegions.add(goten_icon);
        iconRegions.add(trunks_icon);
        iconRegions.add(gotenks_icon);
        iconRegions.add(broly_icon);
        iconRegions.add(androids_icon);
        iconRegions.add(dragons_icon);
        iconRegions.add(gohan_icon);
        iconRegions.add(adult_gohan_icon);
        iconRegions.add(bardock_icon);
        iconRegions.add(baby_icon);
        iconRegions.add(vegeth_icon);
        iconRegions.add(zamasu_icon);
        iconRegions.add(ginyu_team_icon);
        iconRegions.add(z_team_icon);
        iconRegions.add(bojack_team_icon);
        iconRegions.add(cooler_icon);

        // Identical aura sheets, atlases and tile grids to the debug-signed path.
        ITiledTextureRegion vegeta_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasA, activity, "auras_vegeta.png", 3, 8);
        ITiledTextureRegion gogeta_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasA, activity, "auras_gogeta.png", 3, 5);
        ITiledTextureRegion buu_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasA, activity, "auras_buu.png", 3, 9);
        ITiledTextureRegion frieza_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasB, activity, "auras_frieza.png", 3, 6);
        ITiledTextureRegion cell_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasB, activity, "auras_cell.png", 3, 4);
        ITiledTextureRegion goten_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasB, activity, "auras_goten.png", 3, 7);
        ITiledTextureRegion trunks_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasC, activity, "auras_trunks.png", 3, 8);
        ITiledTextureRegion gotenks_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasC, activity, "auras_gotenks.png", 3, 7);
        ITiledTextureRegion broly_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasC, activity, "auras_broly.png", 3, 7);
        ITiledTextureRegion androids_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasD, activity, "auras_androids.png", 3, 9);
        ITiledTextureRegion dragons_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasD, activity, "auras_dragons.png", 3, 10);
        ITiledTextureRegion gohan_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasD, activity, "auras_gohan.png", 3, 7);
        ITiledTextureRegion adult_gohan_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasE, activity, "auras_adult_gohan.png", 3, 7);
        ITiledTextureRegion bardock_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasE, activity, "auras_bardock.png", 3, 7);
        ITiledTextureRegion baby_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasE, activity, "auras_baby.png", 3, 11);
        ITiledTextureRegion vegeth_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasF, activity, "auras_vegeth.png", 3, 8);
        ITiledTextureRegion zamasu_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasF, activity, "auras_zamasu.png", 3, 4);
        ITiledTextureRegion ginyu_team_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasF, activity, "auras_ginyu_team.png", 3, 5);
        ITiledTextureRegion z_team_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasG, activity, "auras_z_team.png", 3, 6);
        ITiledTextureRegion bojack_team_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasG, activity, "auras_bojack_team.png", 3, 5);
        ITiledTextureRegion cooler_auras_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(auraAtlasG, activity, "auras_cooler.png", 3, 6);

        // Index 0 again holds the shared aura sheet, keeping the two lists aligned.
        aurasRegions.add(aurasRegion);
        aurasRegions.add(vegeta_auras_region);
        aurasRegions.add(gogeta_auras_region);
        aurasRegions.add(buu_auras_region);
        aurasRegions.add(frieza_auras_region);
        aurasRegions.add(cell_auras_region);
        aurasRegions.add(goten_auras_region);
        aurasRegions.add(trunks_auras_region);
        aurasRegions.add(gotenks_auras_region);
        aurasRegions.add(broly_auras_region);
        aurasRegions.add(androids_auras_region);
        aurasRegions.add(dragons_auras_region);
        aurasRegions.add(gohan_auras_region);
        aurasRegions.add(adult_gohan_auras_region);
        aurasRegions.add(bardock_auras_region);
        aurasRegions.add(baby_auras_region);
        aurasRegions.add(vegeth_auras_region);
        aurasRegions.add(zamasu_auras_region);
        aurasRegions.add(ginyu_team_auras_region);
        aurasRegions.add(z_team_auras_region);
        aurasRegions.add(bojack_team_region);
        aurasRegions.add(cooler_auras_region);

        // Also reads gfx/game/background.png, because the base path set at the top of this method
        // is still in effect.
        backgroundAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas, activity, "background.png");

        // Same build-then-load sequence and failure behaviour as the other loader: the first
        // failing build stops the rest.
        try {
            this.mainGameAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.mainGameAtlas.load();
            this.iconsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.iconsAtlas.load();
            this.auraAtlasA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasA.load();
            this.auraAtlasB.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasB.load();
            this.auraAtlasC.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasC.load();
            this.auraAtlasD.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasD.load();
            this.auraAtlasE.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasE.load();
            this.auraAtlasF.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasF.load();
            this.auraAtlasG.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.auraAtlasG.load();
            this.backgroundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.backgroundAtlas.load();
        } catch (final TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        // Set even if a build failed, matching the other loader.
        loaded = true;
    }

    /**
     * Builds the tiled sprite sheet for one character into a new atlas. Choices 1 to 22 follow the
     * same order as iconRegions (choice n is index n-1), and every sheet has 5 columns. For
     * example, choice 2 loads vegeta.png as 5 by 9, giving 45 frames. Any other value, such as 0
     * or 23, falls to the default and loads the same sheet as choice 1.
     */
    public void loadCharacter(int choice){
        // Reset here because other loaders change the shared base path; without it, a call made
        // after loadIntroBackground would look in gfx/menu/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        try {
            // A new atlas is made before the switch, so each case registers its single region on
            // an empty atlas before building.
            this.characterAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            switch(choice){
                case 1:
                    // Goku's sheet is 5 by 11, giving 55 frames, the same grid the default case
                    // uses.
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "goku.png", 5, 11);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 2:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "vegeta.png", 5, 9);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 3:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "gogeta.png", 5, 6);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 4:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "buu.png", 5, 10);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 5:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "frieza.png", 5, 7);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 6:
                    // Cell's sheet is 5 by 5, giving 25 frames, the smallest grid here alongside
                    // zamasu's.
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "cell.png", 5, 5);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 7:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "goten.png", 5, 8);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 8:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "trunks.png", 5, 9);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 9:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "gotenks.png", 5, 8);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 10:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "broly.png", 5, 8);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 11:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "androids.png", 5, 10);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 12:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "dragons.png", 5, 11);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 13:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "gohan.png", 5, 8);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 14:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "adult_gohan.png", 5, 8);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 15:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "bardock.png", 5, 8);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 16:
                    // Baby's sheet is 5 by 12, giving 60 frames, the largest grid in this switch.
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "baby.png", 5, 12);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 17:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "vegeth.png", 5, 9);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 18:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "zamasu.png", 5, 5);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 19:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "ginyu_team.png", 5, 6);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 20:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "z_team.png", 5, 7);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 21:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "bojack_team.png", 5, 6);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                case 22:
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "cooler.png", 5, 7);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
                default:
                    // Replaces the atlas created above the switch with another fresh one; the
                    // first is never built. It then loads the same goku sheet as case 1.
                    this.characterAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                    this.characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAtlas, activity, "goku.png", 5, 11);
                    this.characterAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
                    this.characterAtlas.load();
                    break;
            }
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the same gfx/menu/background.png as the menu, but on its own 450x740 atlas so
     * unloadIntroBackground can release it without affecting the menu background.
     */
    public void loadIntroBackground() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        introBackgroundAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 450, 740, TextureOptions.BILINEAR);
        introBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(introBackgroundAtlas, activity, "background.png");
        try {
            this.introBackgroundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
            this.introBackgroundAtlas.load();
        } catch (final TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Unloads gameFont and textFont and recreates them with the same settings as loadFonts;
     * primaryFont is left unchanged.
     */
    public void loadSecondaryFonts() {
        // Unloading first releases the textures of the fonts made in loadFonts; both fields must
        // already be set or this throws. primaryFont is untouched.
        gameFont.unload();
        textFont.unload();
        FontFactory.setAssetBasePath("font/");
        // Fresh font textures are created on each call instead of reusing the old ones.
        final ITexture mainGameFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        gameFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainGameFontTexture, activity.getAssets(), "gamefont.ttf", 50, true, Color.WHITE, 2,Color.BLACK);
        gameFont.load();
        final ITexture textFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), textFontTexture, activity.getAssets(), "textfont.otf", 50, true, Color.WHITE, 2,Color.BLACK);
        textFont.load();
    }

    /**
     * Releases everything the engine's music manager holds, then creates the theme and aura tracks
     * again, so it can be called on every loadGame.
     */
    public void loadMusic(){
        engine.getMusicManager().releaseAll();
        try {
            // If either asset fails with IOException the trace is printed. Fields assigned before
            // the failure keep their new values, while the rest keep whatever they held before
            // releaseAll.
            themeMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/theme.mp3");
            auraMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/aura.mp3");
            // Only the aura track is lowered to 0.7 of full volume; the theme keeps its default.
            auraMusic.setVolume(0.7f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the game screen textures only: menu, intro, splash textures and fonts are left
     * loaded. Only the first three atlases are null-checked. The other seven are assumed to exist
     * because loaded is set only by the game loaders, which create all of them before setting it.
     */
    public void unloadGame() {
        if(loaded){
            if(mainGameAtlas!=null) mainGameAtlas.unload();
            if(characterAtlas!=null) characterAtlas.unload();
            if(auraAtlasA!=null) auraAtlasA.unload();
            iconsAtlas.unload();
            auraAtlasB.unload();
            auraAtlasC.unload();
            auraAtlasD.unload();
            auraAtlasE.unload();
            auraAtlasF.unload();
            auraAtlasG.unload();
            backgroundAtlas.unload();
            loaded = false;
        }
    }

    /**
     * Places splash.png at (0, 0) of a 512x512 atlas and uploads it. No build step is needed
     * because the position is given explicitly.
     */
    public void loadSplash() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        splashAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashAtlas, activity, "splash.png", 0, 0);
        splashAtlas.load();
    }

    /**
     * Must follow loadSplash, since splashAtlas is null before that. Clearing the region means
     * later reads see null rather than a region on an unloaded texture.
     */
    public void unloadSplash() {
        splashAtlas.unload();
        splashRegion = null;
    }

    /**
     * Only menuAtlas is released; the menu background atlas stays loaded.
     */
    public void unloadMenu() {
        menuAtlas.unload();
    }

    public void unloadIntroBackground() {
        introBackgroundAtlas.unload();
    }

    /**
     * Reloads the same atlas object that unloadMenu released, so the menu regions created in
     * loadMenuResources can be used again without rebuilding.
     */
    public void reloadMenu(){
        menuAtlas.load();
    }

    /**
     * Reports whether a game loader has run since the last unloadGame.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void reset()
    {
    }

    /**
     * Creates a new theme track without calling releaseAll first, unlike loadMusic. Both exception
     * types are caught and printed, and on failure themeMusic keeps its previous value.
     */
    public void reloadThemeMusic() {
        try {
            themeMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/theme.mp3");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
