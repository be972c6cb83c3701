/*
 * Turns a History into an XML string by building a DOM tree and running it through a default
 * Transformer. The root History element holds a single Gamer element, and all recorded data sits
 * under Gamer as children: identity, start day and time, total duration, the screen trail, the
 * played words, and the correct and wrong evaluation words. Child order in the output follows the
 * order of the appendChild calls. Any parser or transformer exception is passed to the caller
 * through the throws clause.
 */
package com.cyletix.data;

import com.cyletix.domain.History;
import com.cyletix.domain.Milestone;
import com.cyletix.domain.Word;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HistoryXMLGenerator {
	/**
	 * Each list-backed section is created before its loop, so an empty list still produces its
	 * empty container element. Element names such as EvalutionSceneWordsOk are written exactly as
	 * spelled, and that spelling is the output format that readers must match.
	 */
	public String writeUsingDOM(History history) throws Exception {
		
        //Get an empty Document object
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.newDocument();

        //Create the root element                                                                             
        Element root = doc.createElement("History");
        doc.appendChild(root);

        // Tag Gamer
        Element tagGamer = doc.createElement("Gamer");
        root.appendChild(tagGamer);
        // The gamer id goes in an attribute, and all other gamer data goes in child elements.
        tagGamer.setAttribute("GamerID", String.valueOf(history.getGamer().getID()));
        
        Element tagNickName = doc.createElement("NickName");
        tagGamer.appendChild(tagNickName);
        // Nickname and gender are written through their Name() method.
        tagNickName.setTextContent(history.getGamer().getNickname().Name());
        
        Element tagAge = doc.createElement("Age");
        tagGamer.appendChild(tagAge);
        tagAge.setTextContent(String.valueOf(history.getGamer().getAge()));

        Element tagGender = doc.createElement("Gender");
        tagGamer.appendChild(tagGender);
        tagGender.setTextContent(history.getGamer().getGender().Name());
        
        // The element is named StartDay and holds getStartDay() as plain text.
        Element tagStarDate = doc.createElement("StartDay");
        tagGamer.appendChild(tagStarDate);
        tagStarDate.setTextContent(history.getStartDay());
        
        Element tagStarTime = doc.createElement("StartTime");
        tagGamer.appendChild(tagStarTime);
        tagStarTime.setTextContent(history.getStartTime());
        
        Element tagDuration = doc.createElement("Duration");
        tagGamer.appendChild(tagDuration);
        // Duration is written as a decimal count of seconds.
        tagDuration.setTextContent(String.valueOf(history.getDurationInSeconds()));

        Element tagScreens = doc.createElement("Screens");
        tagGamer.appendChild(tagScreens);  
        
        // One Screen per trail entry, in trail order.
        for (int i = 0 ; i < history.getTrail().size(); i++) {
        	
        	Element tagAnScreen = doc.createElement("Screen");
        	tagScreens.appendChild(tagAnScreen);
        	
        	// Each trail Milestone becomes one Screen holding its scene name and duration in
        	// seconds, in trail order.
        	Milestone lMilestone = history.getTrail().get(i);
        	
        	Element tagName = doc.createElement("ScreenName");
        	tagAnScreen.appendChild(tagName);
        	tagName.setTextContent(lMilestone.getSceneName());
        	
        	Element tagScreenDuration = doc.createElement("ScreenDuration");
        	tagAnScreen.appendChild(tagScreenDuration);
        	tagScreenDuration.setTextContent(String.valueOf(lMilestone.getDurationInSeconds()));        	
        	
        }
        
        Element tagWordsScene = doc.createElement("WordsSceneWords");
        tagGamer.appendChild(tagWordsScene);
        // Played words are stored by id only, one Word element per entry, and duplicates are kept.
        for (int i = 0 ; i < history.getWordsPlayed().size(); i++) {
        	Element tagAnWord = doc.createElement("Word");
        	tagWordsScene.appendChild(tagAnWord);  
        	Word lWord = history.getWordsPlayed().get(i);       	
            tagAnWord.setTextContent(lWord.getId());
        }
        
        Element tagEvaluationSceneOk = doc.createElement("EvalutionSceneWordsOk");
        tagGamer.appendChild(tagEvaluationSceneOk);   
        for (int i = 0 ; i < history.getEvaluationPlayedOk().size(); i++) {
        	Element tagAnWord = doc.createElement("Word");
        	tagEvaluationSceneOk.appendChild(tagAnWord);  
        	Word lWord = history.getEvaluationPlayedOk().get(i);   
        	tagAnWord.setTextContent(lWord.getId());
        }
        
        Element tagEvalutionSceneWordsErr = doc.createElement("EvalutionSceneWordsErr");
        tagGamer.appendChild(tagEvalutionSceneWordsErr);
        // Wrong answers use the same Word-by-id layout as the correct ones, under their own
        // container.
        for (int i = 0 ; i < history.getEvaluationPlayedError().size(); i++) {
        	Element tagAnWord = doc.createElement("Word");
        	tagEvalutionSceneWordsErr.appendChild(tagAnWord);  
        	Word lWord = history.getEvaluationPlayedError().get(i);   
        	tagAnWord.setTextContent(lWord.getId());
        }

        //Output the XML                                                             
        //set up a transformer                                                       
        TransformerFactory transfac = TransformerFactory.newInstance();
        // With no stylesheet and no output properties set, the transformer copies the tree to the
        // writer as it stands.
        Transformer trans = transfac.newTransformer();

        //create string from xml tree                                                
        StringWriter sw = new StringWriter();
        StreamResult result = new StreamResult(sw);
        DOMSource source = new DOMSource(doc);
        trans.transform(source, result);
        String xmlString = sw.toString();
        
        return xmlString;

    }

}
