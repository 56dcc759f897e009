/*
 * Holds one pack's metadata. The constructor fixes the descriptive fields, while the store links,
 * sticker list and size stay mutable and are set after construction, as
 * StickerContentProvider.parsePacks does for the links and the stickers.
 */
package model;

import java.util.List;

/**
 * A sticker pack as the content provider describes it. Type 2 marks the list's "more apps" row.
 */
public class StickerPack {
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    public final String publisherEmail;
    public final String publisherWebsite;
    public final String privacyPolicyWebsite;
    public final String licenseAgreementWebsite;
    public final String imageDataVersion;
    public final boolean avoidCache;
    public final boolean animatedStickerPack;
    public final boolean premium;
    /**
     * parsePacks always passes 0 here, so packs read from contents.json are never the type 2 row.
     */
    public final int type;
    /**
     * Null until assigned. parsePacks copies the same top-level link from contents.json into every
     * pack.
     */
    public String iosAppStoreLink;
    public String androidPlayStoreLink;
    /**
     * Null until assigned after construction. isPackFile and getStickersCursor loop over it
     * without a null check, so a pack needs a list before it is served.
     */
    public List<Sticker> stickers;
    public long size;

    public StickerPack(String identifier, String name, String publisher, String trayImageFile,
                       String publisherEmail, String publisherWebsite, String privacyPolicyWebsite,
                       String licenseAgreementWebsite, String imageDataVersion, boolean avoidCache,
                       boolean animatedStickerPack, boolean premium, int type) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.imageDataVersion = imageDataVersion;
        this.avoidCache = avoidCache;
        this.animatedStickerPack = animatedStickerPack;
        this.premium = premium;
        this.type = type;
    }
}
