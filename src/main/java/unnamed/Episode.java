package unnamed;

/**
 * Podcast episode, as parsed by EpisodeParser and stored by EpisodeDao in the "episodes" table.
 */
public class Episode {

	public String id;
	public String title;
	public String description;
	public Boolean available;
	public Long releaseDate;
	public Integer duration;
	public String picture;
	public String link;
	public String share;
	public String md5Origin;
	public String md5x32;
	public String md5x64;
	public Long filesize32;
	public Long filesize64;
	public String podcastId;
	public String podcastTitle;
	public String type;
	public String externalUrl;
	public Boolean directStreaming;
	public String trackToken;
	public Long trackTokenExpiration;
}
