/*
 * Reads an XML description of one map object from a stream into an ObjectInfo, using an Android
 * pull parser. parse walks the root's children and either reads tags and edit info inline or hands
 * a section to parsePhotos, parseComments, parseLocation or parseLanguages. Each helper is entered
 * with the parser on its section's start tag and returns on the matching end tag, so the caller's
 * loop carries on with the next sibling. Unknown elements go to PlaceSearchParser.skipElement, and
 * every data object created gets this parser as its owner. Text that is not a valid number throws
 * NumberFormatException out of parse.
 */
package com.cyvedex.wmnavigator.wmap;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ObjectInfoParser {
    
	private static final String NAMESPACE = null;

	
	/**
	 * Reads availableLanguages. Each child whose name has exactly two characters becomes a
	 * Language with that name as its isoCode. For example, an element en containing lang_id 1
	 * gives isoCode "en" and langId 1.
	 */
	private void parseLanguages(XmlPullParser parser, ArrayList languages)
			throws IOException, XmlPullParserException {
		
		// The loop stops at the first END_TAG that next returns. Every nested element is fully
		// consumed by readText, skipElement or an inner loop, so this end tag belongs to the
		// section itself.
		while ( parser.next() != XmlPullParser.END_TAG ) {
			if ( parser.getEventType() != XmlPullParser.START_TAG )
				continue;
			String name = parser.getName();
			
			// Children whose names have any other length are skipped along with their whole
			// subtree.
			if ( name.length() != 2 ) {
				PlaceSearchParser.skipElement(parser);
				continue;
			}
				
			Language language = new Language(this);
			// Consumes the language element's children up to its own end tag. Fields missing from
			// the XML keep 0 or null.
			while ( parser.next() != XmlPullParser.END_TAG ) {
				if ( parser.getEventType() != XmlPullParser.START_TAG )
					continue;
				String subname = parser.getName();
				if ( subname.equals("lang_id") )
					language.langId = Integer.parseInt(
							XmlUtils.readText(parser, "lang_id") );
				else if ( subname.equals("lang_name") )
					language.langName = XmlUtils.readText(parser, "lang_name");
				else if ( subname.equals("native_name") )
					language.nativeName = XmlUtils.readText(
							parser, "native_name" );
				else
					PlaceSearchParser.skipElement(parser);
			}
			
			// Set after the inner loop, because the element name is the only source of the ISO
			// code.
			language.isoCode = name;
			
			languages.add(language);
		}
		
	}
	
    /**
     * Reads a location section into a new GeoLocation. Fields that do not appear keep 0 or null,
     * and a repeated field overwrites the earlier value.
     */
    private GeoLocation parseLocation(XmlPullParser parser)
            throws IOException, XmlPullParserException {
    	
    	GeoLocation location = new GeoLocation(this);
    	
        while ( parser.next() != XmlPullParser.END_TAG ) {
            if ( parser.getEventType() != XmlPullParser.START_TAG )
                continue;
            // Namespace processing is off, so names are compared exactly as written in the
            // document.
            String name = parser.getName();
            
            // Each recognised name reads its element's text into one field. Any unrecognised child
            // is skipped whole, so the loop only ever sees this section's end tag.
            if ( name.equals("lon") )
            	location.lon = Double.parseDouble(
            			XmlUtils.readText(parser, "lon"));
            else if ( name.equals("lat") )
            	location.lat = Double.parseDouble(
            			XmlUtils.readText(parser, "lat"));
            else if ( name.equals("north") )
            	location.north = Double.parseDouble(
            			XmlUtils.readText(parser, "north"));
            else if ( name.equals("south") )
            	location.south = Double.parseDouble(
            			XmlUtils.readText(parser, "south"));
            else if ( name.equals("east") )
            	location.east = Double.parseDouble(
            			XmlUtils.readText(parser, "east"));
            else if ( name.equals("west") )
            	location.west = Double.parseDouble(
            			XmlUtils.readText(parser, "west"));
            else if ( name.equals("street_id") )
            	location.streetId = Integer.parseInt(
            			XmlUtils.readText(parser, "street_id"));
            else if ( name.equals("street") )
            	location.street = XmlUtils.readText(parser, "street");
            else if ( name.equals("country") )
            	location.country = XmlUtils.readText(parser, "country");
            else if ( name.equals("state") )
            	location.state = XmlUtils.readText(parser, "state");
            else if ( name.equals("place") )
            	location.place = XmlUtils.readText(parser, "place");
            else if ( name.equals("country_adm_id") )
            	location.countryAdmId = Long.parseLong(
            			XmlUtils.readText(parser, "country_adm_id"));
            else if ( name.equals("city_id") )
            	location.cityId = Long.parseLong(
            			XmlUtils.readText(parser, "city_id"));
            else if ( name.equals("city") )
            	location.city = XmlUtils.readText(parser, "city");
            else if ( name.equals("cityguideDomain") )
            	location.cityguideDomain = XmlUtils.readText(
            			parser, "cityguideDomain");
            else if ( name.equals("zoom") )
            	location.zoom = Integer.parseInt(
            			XmlUtils.readText(parser, "zoom"));
            else
                PlaceSearchParser.skipElement(parser);
        }
    	
        return location;
    }
    
    /**
     * Reads the photos section. Children whose names start with photos_ each become a Photo,
     * appended in document order. Because only the prefix is tested, the suffix after photos_ can
     * be anything, unlike the strict index sequence in PlaceSearchParser.
     */
    private void parsePhotos(XmlPullParser parser, ArrayList photos)
            throws IOException, XmlPullParserException {
        
        while ( parser.next() != XmlPullParser.END_TAG ) {
            if ( parser.getEventType() != XmlPullParser.START_TAG )
                continue;
            String name = parser.getName();
            
            // Photo
            if ( name.startsWith("photos_") ) {
            	// A fresh Photo for each entry. Its fields keep their defaults unless the matching
            	// child appears.
            	Photo photo = new Photo(this);
            	
            	while ( parser.next() != XmlPullParser.END_TAG ) {
                    if ( parser.getEventType() != XmlPullParser.START_TAG )
                        continue;
                    String subname = parser.getName();
                    
                    // status, like the other flags in this class, is true only when the text is
                    // exactly "1"; texts such as "true" or "01" give false.
                    if ( subname.equals("id") )
                    	photo.id = Long.parseLong(XmlUtils.readText(
                    			parser, "id"));
                    else if ( subname.equals("size") )
                    	photo.size = Long.parseLong(XmlUtils.readText(
                    			parser, "size"));
                    else if ( subname.equals("status") )
                    	photo.status = XmlUtils.readText(
                    			parser, "status").equals("1");
                    else if ( subname.equals("object_id") )
                    	photo.objectId = Long.parseLong(XmlUtils.readText(
                    			parser, "object_id"));
                    else if ( subname.equals("user_id") )
                    	photo.userId = Long.parseLong(XmlUtils.readText(
                    			parser, "user_id"));
                    else if ( subname.equals("user_name") )
                    	photo.userName = XmlUtils.readText(parser, "user_name");
                    else if ( subname.equals("time") )
                    	photo.time = Double.parseDouble(XmlUtils.readText(
                    			parser, "time"));
                    else if ( subname.equals("time_str") )
                    	photo.timeStr = XmlUtils.readText(parser, "time_str");
                    else if ( subname.equals("last_user_id") )
                    	photo.lastUserId = Long.parseLong(XmlUtils.readText(
                    			parser, "last_user_id"));
                    else if ( subname.equals("last_user_name") )
                    	photo.lastUserName = XmlUtils.readText(
                    			parser, "last_user_name");
                    else if ( subname.equals("big_url") )
                    	photo.bigUrl = XmlUtils.readText(parser, "big_url");
                    else if ( subname.equals("thumbnail_url") )
                    	photo.thumbnailUrl = XmlUtils.readText(
                    			parser, "thumbnail_url");
                    else if ( subname.equals("thumbnailRetina_url") )
                    	photo.thumbnailRetinaUrl = XmlUtils.readText(
                    			parser, "thumbnailRetina_url");
                    else
                        PlaceSearchParser.skipElement(parser);
            	}
            	
            	// Added after its end tag, so a photo entry with no recognised children still
            	// yields a Photo with default fields.
            	photos.add(photo);
            } else {
                PlaceSearchParser.skipElement(parser);
            }
        }
        
    }
    
    /**
     * Reads a list of comments whose element names start with prefix. The top-level call passes
     * comments_, and each replies child recurses with replies_. Replies therefore nest as deep as
     * the XML does, with one call-stack level per nesting.
     */
    private void parseComments(XmlPullParser parser, ArrayList comments,
                               String prefix)
            throws IOException, XmlPullParserException {
        
        while ( parser.next() != XmlPullParser.END_TAG ) {
            if ( parser.getEventType() != XmlPullParser.START_TAG )
                continue;
            String name = parser.getName();
            
            // Comment
            if ( name.startsWith(prefix) ) {
            	// A fresh Comment for each matching element. Absent fields stay 0, false or null.
            	Comment comment = new Comment(this);
            	
            	while ( parser.next() != XmlPullParser.END_TAG ) {
                    if ( parser.getEventType() != XmlPullParser.START_TAG )
                        continue;
                    String subname = parser.getName();
                    
                    // Each field element overwrites any earlier value of the same name. date stays
                    // the raw long from the text, unlike EditInfo, which wraps its date in a Date.
                    if ( subname.equals("id") )
                    	comment.id = Long.parseLong(XmlUtils.readText(
                    			parser, "id"));
                    else if ( subname.equals("num") )
                    	comment.num = Long.parseLong(XmlUtils.readText(
                    			parser, "num"));
                    else if ( subname.equals("lang_id") )
                    	comment.langId = Integer.parseInt(XmlUtils.readText(
                    			parser, "lang_id"));
                    else if ( subname.equals("user_id") )
                    	comment.userId = Long.parseLong(XmlUtils.readText(
                    			parser, "user_id"));
                    else if ( subname.equals("user_ip") )
                    	comment.userIp = XmlUtils.readText(parser, "user_ip");
                    else if ( subname.equals("user_photo") )
                    	comment.userPhoto = XmlUtils.readText(
                    			parser, "user_photo");
                    else if ( subname.equals("name") )
                    	comment.authorName = XmlUtils.readText(parser, "name");
                    else if ( subname.equals("message") )
                    	comment.message = XmlUtils.readText(parser, "message");
                    else if ( subname.equals("good") )
                    	comment.good = Integer.parseInt(XmlUtils.readText(
                    			parser, "good"));
                    else if ( subname.equals("bad") )
                    	comment.bad = Integer.parseInt(XmlUtils.readText(
                    			parser, "bad"));
                    else if ( subname.equals("block") )
                    	comment.block = XmlUtils.readText(parser, "block");
                    else if ( subname.equals("date") )
                    	comment.date = Long.parseLong(XmlUtils.readText(
                    			parser, "date"));
                    else if ( subname.equals("moder_uid") )
                    	comment.moderatorId = Long.parseLong(XmlUtils.readText(
                    			parser, "moder_uid"));
                    else if ( subname.equals("moder_name") )
                    	comment.moderatorName = XmlUtils.readText(
                    			parser, "moder_name");
                    else if ( subname.equals("is_deleted") )
                    	comment.deleted = XmlUtils.readText(parser, "is_deleted")
                    						      .equals("1");
                    else if ( subname.equals("replies") ) {
                    	// A new list replaces any earlier one, so a second replies element in the
                    	// same comment discards the entries read from the first.
                    	comment.replies = new ArrayList();
                    	parseComments(parser, comment.replies, "replies_");
                    } else
                        PlaceSearchParser.skipElement(parser);
            	}
            	
            	// Appended only after the comment's end tag, once all its replies have been read.
            	comments.add(comment);
            } else {
                PlaceSearchParser.skipElement(parser);
            }
        }
        
    }
    
    /**
     * Parses one document and closes the stream in every case, whether it returns normally or
     * throws.
     */
    public final ObjectInfo parse(InputStream inputStream)
            throws IOException, XmlPullParserException {
        
        try {
        	// With namespace processing off, getName returns raw element names. nextTag then moves
        	// past the XML declaration and whitespace onto the root start tag, so the loop below
        	// reads the root's children.
        	XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            parser.nextTag();
            
            ObjectInfo objectInfo = new ObjectInfo(this);
            
            // Any END_TAG seen here is the root's, because every branch below consumes its child
            // element completely.
            while ( parser.next() != XmlPullParser.END_TAG ) {
                if ( parser.getEventType() != XmlPullParser.START_TAG )
                    continue;
                String name = parser.getName();
                
                if ( name.equals("object_type") ) {
                    objectInfo.objectType = Integer.parseInt(
                            XmlUtils.readText(parser, "object_type"));
                } else if ( name.equals("debug") ) {
                    // A debug element hands the parser to ResponseParser and returns at once.
                    // Elements after it are not read, and the fields set so far are returned with
                    // complete false.
                    ResponseParser responseParser = new ResponseParser(parser);
                    objectInfo.debugInfo = responseParser.parse();
                    objectInfo.complete = false;
                    return objectInfo;
                } else if ( name.equals("id") ) {
                	// id is boxed and stays null when the document has no id element.
                	objectInfo.id = Long.parseLong(
                			XmlUtils.readText(parser, "id"));
                } else if ( name.equals("language_id") ) {
                	objectInfo.languageId = Integer.parseInt(
                			XmlUtils.readText(parser, "language_id"));
                } else if ( name.equals("language_iso") ) {
                	objectInfo.languageIso = XmlUtils.readText(
                			parser, "language_iso");
                } else if ( name.equals("language_name") ) {
                	objectInfo.languageName = XmlUtils.readText(
                			parser, "language_name");
                } else if ( name.equals("urlhtml") ) {
                	objectInfo.urlHtml = XmlUtils.readText(parser, "urlhtml");
                } else if ( name.equals("title") ) {
                	objectInfo.title = XmlUtils.readText(parser, "title");
                } else if ( name.equals("description") ) {
                	objectInfo.description = XmlUtils.readText(
                			parser, "description");
                } else if ( name.equals("wikipedia") ) {
                	objectInfo.wikipedia = XmlUtils.readText(
                			parser, "wikipedia");
                } else if ( name.equals("is_building") ) {
                	// Every flag in this method is true only for the exact text "1".
                	objectInfo.isBuilding = XmlUtils.readText(parser, "is_building")
                			           .equals("1");
                } else if ( name.equals("is_region") ) {
                	objectInfo.isRegion = XmlUtils.readText(parser, "is_region")
                			           .equals("1");
                } else if ( name.equals("is_deleted") ) {
                	objectInfo.isDeleted = XmlUtils.readText(parser, "is_deleted")
                			          .equals("1");
                } else if ( name.equals("tags") ) {
                	// Tags are read inline rather than by a helper. Each tags_ child yields one
                	// Tag from its id and title texts.
                	ArrayList tags = objectInfo.tags;
                	
                	while ( parser.next() != XmlPullParser.END_TAG ) {
                		if ( parser.getEventType() != XmlPullParser.START_TAG )
                			continue;
                		String childName = parser.getName();

                		if ( childName.startsWith("tags_") ) {
                			// Reset for each tag, so a missing id or title is null rather than a
                			// value left over from the previous tag.
                			String id = null, title = null;
                			
                			while ( parser.next() != XmlPullParser.END_TAG ) {
                				if ( parser.getEventType() !=
                                        XmlPullParser.START_TAG ) {
                					continue;
                				}
                				
                				String fieldName = parser.getName();
                				
                				if ( fieldName.equals("id") ) {
                					id = XmlUtils.readText(parser, "id");
                				} else if ( fieldName.equals("title") ) {
                					title = XmlUtils.readText(parser, "title");
                				} else {
                					PlaceSearchParser.skipElement(parser);
                				}
                			}
                			
                			// Added after the tag's end tag, even if neither id nor title
                			// appeared.
                			tags.add(new Tag(this, id, title));
                			
                		} else
                			PlaceSearchParser.skipElement(parser);
                	}
                } else if ( name.equals("parent_id") ) {
                	// Kept as a string, unlike the numeric id of the object itself.
                	objectInfo.parentId = XmlUtils.readText(parser, "parent_id");
                } else if ( name.equals("edit_info") ) {
                	// A new EditInfo for each edit_info element; if the element appears twice, the
                	// later one replaces the earlier.
                	EditInfo editInfo = new EditInfo(this);
                	
                	while ( parser.next() != XmlPullParser.END_TAG ) {
                		if ( parser.getEventType() != XmlPullParser.START_TAG )
                			continue;
                		String childName = parser.getName();
                		
                		if ( childName.equals("user_id") ) {
                			editInfo.userId = Long.parseLong(
                					XmlUtils.readText(parser, "user_id"));
                		} else if ( childName.equals("user_name") ) {
                			editInfo.userName = XmlUtils.readText(
                					parser, "user_name");
                		} else if ( childName.equals("date") ) {
                			// The text is read as a long and passed to java.util.Date, which
                			// treats it as milliseconds since the epoch; for example, 1000 gives
                			// one second after the epoch.
                			editInfo.date = new Date(Long.parseLong(
                					XmlUtils.readText(parser, "date")));
                		} else if ( childName.equals("is_unbindable") ) {
                			// These Boolean fields are set only when their element appears. Absent
                			// ones stay null, so callers can tell a missing value from false.
                			editInfo.unbindable = XmlUtils.readText(
                					parser, "is_unbindable")
                					.equals("1");
                		} else if ( childName.equals("deletion_state") ) {
                			editInfo.deletionState = XmlUtils.readText(
                					parser, "deletion_state")
                					.equals("1");
                		} else if ( childName.equals("is_in_deletion_queue") ) {
                			editInfo.inDeletionQueue = XmlUtils.readText(
                					parser, "is_in_deletion_queue")
                					.equals("1");
                		} else if ( childName.equals("is_in_undeletion_queue") ) {
                			editInfo.inUndeletionQueue = XmlUtils.readText(
                					parser, "is_in_undeletion_queue")
                					.equals("1");
                		} else
                			PlaceSearchParser.skipElement(parser);
                	}
                	
                	objectInfo.editInfo = editInfo;
                	
                } else if ( name.equals("is_protected") ) {
                	// Same "1" rule as the other flags.
                	objectInfo.isProtected = XmlUtils.readText(
                			parser, "is_protected").equals("1");
                } else if ( name.equals("photos") ) {
                    // Photos, comments and languages are appended to the lists the ObjectInfo
                    // constructor created, so a repeated section adds to the same list.
                    parsePhotos(parser, objectInfo.photos);
                } else if ( name.equals("comments") ) {
                    parseComments(parser, objectInfo.comments, "comments_");
                } else if ( name.equals("location") ) {
                	// A second location element replaces the first.
                	objectInfo.location = parseLocation(parser);
                } else if ( name.equals("availableLanguages") ) {
                    parseLanguages(parser, objectInfo.languages);
                } else {
                    PlaceSearchParser.skipElement(parser);
                }
            }
            
            // Reached only after the root end tag, which is what marks the object as fully read.
            objectInfo.complete = true;
            return objectInfo;
            
        } finally {
            // Closed here, so callers must not use the stream after parse.
            inputStream.close();
        }
    }
    
}
