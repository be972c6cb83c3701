package com.cyletix.data;

import com.cyletix.domain.Backpack;
import com.cyletix.domain.Gamer;
import com.cyletix.domain.Play;
import com.cyletix.utils.Utility;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes a backpack into one XML string: a "BackPack" root holding a Play element for every
 * play, followed by one Gamer element for each distinct gamer who made those plays.
 */
public class PlayXMLGenerator
{

			public String writeUsingDOM( Backpack pBacpack ) throws Exception
			{

				List< Play > lAllPlays = pBacpack.getBackpackPlays();
				// Starts empty and is filled by loadPlays with each play's gamer, in first-seen
				// order, so that loadGamers can write each gamer only once.
				List< Gamer > lAllGamers = new ArrayList< Gamer >();

				Element root;
				//Create a dom document with "BackPack" as root tag
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

				root = doc.createElement( "BackPack" );
				doc.appendChild( root );
				// loadPlays must run before loadGamers, because it is what fills lAllGamers. In
				// the other order no Gamer elements would be written. It also makes every Play
				// element come before every Gamer element in the output.
				loadPlays( lAllPlays, lAllGamers, root, doc );
				loadGamers( lAllGamers, root, doc );

				//      Transform the document to a string
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				StringWriter writer = new StringWriter();
				StreamResult result = new StreamResult( writer );
				// The default transformer copies the tree as it is, so elements appear in the
				// order they were appended.
				transformer.transform( new DOMSource( doc ), result );

				return writer.toString();
			}

			/**
			 * Writes one Play element per play, in list order. An empty list writes no Play
			 * elements and leaves pAllGamers empty.
			 */
			private void loadPlays( List< Play > pAllPlays, List< Gamer > pAllGamers, Element root, Document doc )
			{
				for ( int i = 0; i < pAllPlays.size(); i++ )
				{
					Play lPlay = pAllPlays.get( i );
					Gamer lGamer = lPlay.getGamer();
					// List.contains compares with Gamer.equals, so a gamer with several plays is
					// added once. The check scans the list, so the cost grows with plays times
					// distinct gamers.
					if ( !pAllGamers.contains( lGamer ) )
					{ // Evaluate if the Gamer already in the list
						pAllGamers.add( lGamer ); // Populating the list of gamers
					}

					// Children are written in the order they are appended. Moving a block below
					// changes the layout that readers of this XML receive.
					Element tagPlay = doc.createElement( "Play" ); // Create Play tag
					root.appendChild( tagPlay );
					tagPlay.setAttribute( "PlayID", String.valueOf( lPlay.getID() ) );
					tagPlay.setAttribute( "PlayIDVersion", String.valueOf( lPlay.getIDVersion() ) );
					tagPlay.setAttribute( "PlayIDVariant", String.valueOf( lPlay.getIDVariant() ) );

					Element tagCreateDate = doc.createElement( "CreateDate" ); // Create CreateDate tag
					tagPlay.appendChild( tagCreateDate );
					tagCreateDate.setTextContent( Utility.toSeconds( lPlay.getCreateDate() ) );

					Element tagCreateDay = doc.createElement( "CreateDay" ); // Create CreateDay tag
					tagPlay.appendChild( tagCreateDay );
					tagCreateDay.setTextContent( lPlay.getCreateDay() );

					Element tagCreateTime = doc.createElement( "CreateTime" ); // Create CreateTime tag
					tagPlay.appendChild( tagCreateTime );
					tagCreateTime.setTextContent( lPlay.getCreateTime() );

					Element tagDuration = doc.createElement( "Duration" ); // Create Duration tag
					tagPlay.appendChild( tagDuration );
					tagDuration.setTextContent( String.valueOf( lPlay.getDurationInSeconds() ) );

					Element tagWord = doc.createElement( "Word" ); // Create Word tag
					tagPlay.appendChild( tagWord );
					tagWord.setTextContent( lPlay.getWord().getId() );

					Element tagGameMode = doc.createElement( "GameMode" ); // Create GameMode tag
					tagPlay.appendChild( tagGameMode );
					tagGameMode.setTextContent( lPlay.getGameMode().Name() );

					Element tagGame = doc.createElement( "Game" ); // Create Game tag
					tagPlay.appendChild( tagGame );

					Element tagName = doc.createElement( "GameName" ); //Create Game Name tag
					tagGame.appendChild( tagName );
					tagName.setTextContent( lPlay.getGame().getName() );

					Element tagLevel = doc.createElement( "GameLevel" ); // Create Level tag
					tagGame.appendChild( tagLevel );
					tagLevel.setTextContent( lPlay.getGame().getLevel().Name() );

					Element tagWordCategory = doc.createElement( "WordCategory" ); // Create WordCategory tag
					tagGame.appendChild( tagWordCategory );
					// ID(), not Name(): BackpackLoader reads it back with getWordCategory(String), which
					// knows no spaced name such as "Cuerpo Humano".
					tagWordCategory.setTextContent( lPlay.getGame().getWordCategory().ID() );

					Element tagGameDifficulty = doc.createElement( "GameDifficulty" ); // Create GameDifficulty tag
					tagGame.appendChild( tagGameDifficulty );
					tagGameDifficulty.setTextContent( String.valueOf( lPlay.getGame().getGameDifficulty().Difficulty() ) );

					// A play refers to its gamer only by this id. The gamer's full record is in
					// the matching Gamer element written after all plays.
					Element tagGamerId = doc.createElement( "GamerId" ); // Create GamerId tag
					tagPlay.appendChild( tagGamerId );
					tagGamerId.setTextContent( lGamer.getID() );

				}
			}

			/**
			 * Writes one Gamer element per entry, in the order loadPlays first met them. An empty
			 * list writes none.
			 */
			private void loadGamers( List< Gamer > pAllGamers, Element root, Document doc )
			{

				for ( int i = 0; i < pAllGamers.size(); i++ )
				{
					Gamer lGamer = pAllGamers.get( i );

					Element tagGamer = doc.createElement( "Gamer" ); // Create Gamer tag
					root.appendChild( tagGamer );

					Element tagGamerId = doc.createElement( "GamerId" ); // Create GamerId tag
					tagGamer.appendChild( tagGamerId );
					// This is the same value written as GamerId in each of this gamer's plays, and
					// it is what links the two kinds of element.
					tagGamerId.setTextContent( lGamer.getID() );

					Element tagGamerIdVersion = doc.createElement( "GamerIdVersion" ); // Create GamerIdVersion tag
					tagGamer.appendChild( tagGamerIdVersion );
					tagGamerIdVersion.setTextContent( String.valueOf( lGamer.getIDVersion() ) );

					Element tagGamerIdVariant = doc.createElement( "GamerIdVariant" ); // Create GamerIdVariant tag
					tagGamer.appendChild( tagGamerIdVariant );
					tagGamerIdVariant.setTextContent( String.valueOf( lGamer.getIDVariant() ) );

					Element tagGamerCreateDate = doc.createElement( "GamerCreateDate" ); // Create GamerCreateDate tag
					tagGamer.appendChild( tagGamerCreateDate );
					tagGamerCreateDate.setTextContent( Utility.toSeconds( lGamer.getCreateDate() ) );

					Element tagGamerCreateDay = doc.createElement( "GamerCreateDay" ); // Create GamerCreateDay tag
					tagGamer.appendChild( tagGamerCreateDay );
					tagGamerCreateDay.setTextContent( lGamer.getCreateDay() );

					Element tagGamerCreateTime = doc.createElement( "GamerCreateTime" ); // Create GamerCreateTime tag
					tagGamer.appendChild( tagGamerCreateTime );
					tagGamerCreateTime.setTextContent( lGamer.getCreateTime() );

					Element tagGamerNickName = doc.createElement( "GamerNickName" ); // Create GamerNickName tag
					tagGamer.appendChild( tagGamerNickName );
					tagGamerNickName.setTextContent( lGamer.getNickname().Name() );

					Element tagGamerGender = doc.createElement( "GamerGender" ); // Create GamerGender tag
					tagGamer.appendChild( tagGamerGender );
					tagGamerGender.setTextContent( lGamer.getGender().Name() );

					Element tagGamerAge = doc.createElement( "GamerAge" ); // Create GamerAge tag
					tagGamer.appendChild( tagGamerAge );
					tagGamerAge.setTextContent( String.valueOf( lGamer.getAge() ) );

					Element tagGamerColor = doc.createElement( "GamerColor" ); // Create GamerColor tag
					tagGamer.appendChild( tagGamerColor );
					tagGamerColor.setTextContent( lGamer.getColor().Name() );

				}
			}
}
